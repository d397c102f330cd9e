/*
 * Holds one notification's text and time as two strings; since the class implements Serializable
 * and has only String fields, it can be written whole with Java serialization.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;

/**
 * 通知消息, passed through the Intent to MessageDetailsActivity
 */
public class NotificationMessageBean implements Serializable {

    private String content;
    private String addtime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
