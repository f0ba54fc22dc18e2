/*
 * One search_history row: GuideDatabase.saveSearch writes its name, describe and act, and
 * getSearchHistory rebuilds it through the setters. name is the table key, so there is one row per
 * name.
 */
package com.ixsaro.shoppingguide.model.db;

/**
 * 搜索词, stored in the search history
 */
public class Goods_Search_Hot_New {
    private int act;
    private String name;
    private String describe;

    public int getAct() {
        return act;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
