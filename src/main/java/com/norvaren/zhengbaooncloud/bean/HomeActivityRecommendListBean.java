/*
 * Holds one goods entry of a headline activity as five plain properties with getters and setters
 * and no logic.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 头条活动的商品
 */
public class HomeActivityRecommendListBean {

    /**
     * An int, so an entry whose id was never set reads as 0 rather than null.
     */
    private int goods_id;
    private String name;
    private String goods_image;
    /**
     * Both prices are kept as text exactly as set; nothing here compares or formats them.
     */
    private String price;
    private String original_price;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }
}
