/*
 * Holds one daily recommended goods entry as five properties with accessors and no logic.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 每日推荐商品弹窗
 */
public class HomeRecommendGoodsBean {

    private int id;
    /**
     * Uses title and img where most goods beans here use name and goods_image, so code that maps
     * between them has to pair the fields by hand.
     */
    private String title;
    private String img;
    private String price;
    private String original_price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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
