/*
 * Goods record with only getters, so Gson fills it both from API answers and from the JSON that
 * GuideDatabase keeps for each footprint row. CollectPresenterImpl treats invalid equal to 1 as an
 * invalid item when deleting.
 */
package com.ixsaro.shoppingguide.model;

/**
 * 商品
 */
public class NormGoodsBean {
    private String id;
    private String title;
    private double price;
    private double coupon;
    private String url;
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getUrl() {
        return url;
    }

    public int getInvalid() {
        return invalid;
    }
}
