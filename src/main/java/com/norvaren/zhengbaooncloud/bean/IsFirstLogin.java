/*
 * Realm-stored record holding one int flag, which reads 0 until setIsFirst stores another value.
 */
package com.norvaren.zhengbaooncloud.bean;

import io.realm.RealmObject;

public class IsFirstLogin extends RealmObject {

    private int isFirst;

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }
}
