/*
 * Holds one collected goods entry as five properties with plain accessors.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 收藏的商品
 */
public class MyCollectionBean {

    /**
     * goods_id is an int here but a String in HomeRecommendListBean, so passing an id between the
     * two needs String.valueOf or Integer.parseInt, and the latter throws NumberFormatException on
     * non-numeric text.
     */
    private int goods_id;
    private String goods_name;
    private String brand_name;
    private String price;
    private String goods_image;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }
}
