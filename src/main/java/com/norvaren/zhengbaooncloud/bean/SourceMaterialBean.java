/*
 * Holds one shareable item as an id, a goods id, a goods name, text content and a list of image
 * Strings, with plain accessors. getImages returns the stored list itself, so changing it changes
 * the bean, and it may be null when unset.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 分享素材
 */
public class SourceMaterialBean {

    private int id;
    private int good_id;
    private String goods_name;
    private String content;
    private List<String> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGood_id() {
        return good_id;
    }

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
