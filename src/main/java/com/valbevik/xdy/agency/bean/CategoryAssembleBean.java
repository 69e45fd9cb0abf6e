/*
 * Pairs a category id and name with a left and a right CategoryBean. All four values are set only
 * by the constructor and read through getters.
 */
package com.valbevik.xdy.agency.bean;

public class CategoryAssembleBean {
    private String categoryId;
    private String categoryName;

    private CategoryBean leftBean;
    private CategoryBean rightBean;

    /**
     * No argument is checked, so either side may be stored as null.
     */
    public CategoryAssembleBean(String categoryId, String categoryName, CategoryBean leftBean, CategoryBean rightBean) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.leftBean = leftBean;
        this.rightBean = rightBean;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public CategoryBean getLeftBean() {
        return leftBean;
    }

    public CategoryBean getRightBean() {
        return rightBean;
    }
}
