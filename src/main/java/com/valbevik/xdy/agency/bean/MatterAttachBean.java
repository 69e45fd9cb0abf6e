/*
 * Describes one attachment of a material item: its file and cover URLs, sort order and a
 * download-result flag.
 */
package com.valbevik.xdy.agency.bean;

public class MatterAttachBean {

    /**
     * fileId : 4395819
     * fileUrl : 文件地址
     * orderNum : 2
     * coverFileUrl : 封面地址
     * detailUrl :
     */
    public String fileId;
    public String fileUrl;
    public String orderNum;
    public String coverFileUrl;
    public String detailUrl;
    /**
     * This flag is not listed in the sample data above.
     */
    public boolean isDownSucceed;

    public String id;
}
