/*
 * Keeps one goods line inside an order: the order-goods id, the goods id, name, image, price, spec
 * text, quantity and two state ints for comment and after-sale. It implements Serializable so it
 * can go whole into an Intent or Bundle. All its fields are ints or strings, so Java serialization
 * needs nothing extra.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;

/**
 * 订单里的商品, passed through Intents to evaluate and after-sale
 */
public class GoodsListBean implements Serializable {

    // order goods id (order_goods_id)
    private int id;
    /**
     * goods_id and id are separate ints, and the comment on id marks it as the order goods id, so
     * the two are not interchangeable.
     */
    private int goods_id;
    private String goods_name;
    private String goods_image;
    /**
     * goods_price is a string and needs parsing before any arithmetic with goods_num.
     */
    private String goods_price;
    /**
     * attr is a single spec string, not the structured AttrBean list that GoodsDetailsBean uses.
     */
    private String attr;
    private int goods_num;

    // 0 = not evaluated
    private int is_comment;

    // 0 = no after-sale yet
    private int after_sales;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    /**
     * Only 0 has a meaning on the field; any other value is returned unchanged.
     */
    public int getAfter_sales() {
        return after_sales;
    }

    public void setAfter_sales(int after_sales) {
        this.after_sales = after_sales;
    }
}
