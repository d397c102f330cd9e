/*
 * Serves one shared row shape for several goods lists: nine flat properties with accessors and no
 * logic, so whichever fields a given list fills are the only ones set and the rest stay null or 0.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 商品列表 (分类搜索, 优质好货, 猜你喜欢)
 */
public class HomeRecommendListBean {

    /**
     * Two identifiers of different types live side by side, an int id and a String goods_id; the
     * class never links them, so callers must know which one their list fills.
     */
    private int id;
    private String goods_id;
    /**
     * name and goods_name are likewise separate, and neither getter falls back to the other.
     */
    private String name;
    private String goods_name;
    private String add;
    private String inc;
    private String price;
    private String original_price;
    private String goods_image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getInc() {
        return inc;
    }

    public void setInc(String inc) {
        this.inc = inc;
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

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }
}
