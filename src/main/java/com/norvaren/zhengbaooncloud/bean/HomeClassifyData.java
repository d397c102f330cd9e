/*
 * Describes one goods item on a home category page as flat properties with plain accessors; every
 * field stays at its Java default (0 for id, null for the strings) until a setter fills it.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 首页分类页的商品
 */
public class HomeClassifyData {

    private int id;
    private String name;

    // 产地
    private String add;
    /**
     * price and original_price are Strings, so a caller wanting to compute a discount must parse
     * them itself and handle null or non-numeric text.
     */
    private String price;
    private String original_price;
    private String inc;
    private String goods_image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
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

    public String getInc() {
        return inc;
    }

    public void setInc(String inc) {
        this.inc = inc;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }
}
