/*
 * Holds only the uptoken string, which is null until setUptoken stores one.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 七牛上传凭证
 */
public class QiNiuTokenBean {

    private String uptoken;

    public String getUptoken() {
        return uptoken;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }
}
