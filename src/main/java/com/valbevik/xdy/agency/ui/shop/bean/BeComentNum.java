/*
 * Extends BaseList of BeComment with service, description and logistics scores, all kept as
 * strings.
 */
package com.valbevik.xdy.agency.ui.shop.bean;

import com.valbevik.xdy.agency.base.bean.BaseList;

public class BeComentNum extends BaseList<BeComment> {
	public String serviceScore;
	public String descScore;
	public String logScore;
}
