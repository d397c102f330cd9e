/*
 * Keeps one product review: reviewer name and avatar, rating, time, text and an image list, all
 * strings except the list. It has the same fields as GoodsDetailsBean.CommonBean but is a separate
 * top-level type, so moving data between the two means copying field by field.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 商品评价
 */
public class GoodsEvaluateListBean {

    private String name;
    private String headImg;
    /**
     * level is a string. Parse it before numeric use; for example, Float.parseFloat("4.5") gives
     * 4.5f.
     */
    private String level;
    private String time;
    private String content;
    private List<String> images;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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
