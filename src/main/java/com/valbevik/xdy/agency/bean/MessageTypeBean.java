/*
 * Pairs a message type id with its display name.
 */
package com.valbevik.xdy.agency.bean;

public class MessageTypeBean {

    /**
     * id : 1
     * name : 订单消息
     */
    public String id;
    public String name;
}
