package com.valbevik.xdy.agency.ui.collcetion.bean;

import java.io.Serializable;

/**
 * 我的收藏第二层数据（BeFirstCollection.list）；调用方未读取任何字段。
 */
public class BeCollection implements Serializable {
}
