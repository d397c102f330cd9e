/*
 * Keeps the customer-service contact options as three independent strings: a url, a phone number
 * and a wechat id. Any of them stays null if it is never set.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 客服
 */
public class CustomServiceBean {

    private String url;
    private String phone;
    private String wechat;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
