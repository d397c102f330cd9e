/*
 * Realm-stored record holding one search keyword; with no primary key, equal keywords can be
 * stored twice.
 */
package com.norvaren.zhengbaooncloud.bean;

import io.realm.RealmObject;

public class SearchHistoryBean extends RealmObject {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
