/*
 * Home category holding an int cid and a title, exposed only through getters.
 */
package com.ixsaro.shoppingguide.model.db;

/**
 * 首页分类
 */
public class Today_Classify {
    private int cid;
    private String title;

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }
}
