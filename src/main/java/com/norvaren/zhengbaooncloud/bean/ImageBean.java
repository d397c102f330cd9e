/*
 * Carries an upload result as one string; splitting the paths is left to callers.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 上传图片的结果
 */
public class ImageBean {

    // paths joined by ","
    private String imgpath;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
