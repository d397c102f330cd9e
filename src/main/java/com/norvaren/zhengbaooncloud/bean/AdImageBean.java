/*
 * A one-field holder for the image value, with no logic.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 启动广告图
 */
public class AdImageBean {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
