package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;

/**
 * 热门搜索词, passed as a list to SearchActivity
 */
public class HotSearchBean implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
