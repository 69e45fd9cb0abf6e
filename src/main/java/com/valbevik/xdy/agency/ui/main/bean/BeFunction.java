/*
 * Describes one function entry: an icon resource, a title given as a resource id or as text, and a
 * class.
 */
package com.valbevik.xdy.agency.ui.main.bean;

public class BeFunction {

    private int img;
    private int title;
    private String titleStr;
    private Class className;

    public BeFunction(int img, int title, Class className) {
        super();
        this.img = img;
        this.title = title;
        this.className = className;
    }

    /**
     * This constructor leaves the int title at 0; its text is read through getTitleStr instead.
     */
    public BeFunction(int img, String title, Class className) {
        super();
        this.img = img;
        this.titleStr = title;
        this.className = className;
    }

    public int getImg() {
        return img;
    }

    public int getTitle() {
        return title;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public Class getClassName() {
        return className;
    }

}
