/*
 * Holds a single image address string, which is null until setUrl is called.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 二维码/海报图片
 */
public class QRBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
