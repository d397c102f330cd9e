/*
 * Holds one entry of the couponsred_list that SubmitOrderBean carries, with plain getters and
 * setters and no logic. Implementing Serializable lets it go into an Intent or Bundle while its
 * fields stay serializable types.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;

/**
 * 红包, returned through an Intent when one is picked
 */
public class RedPackageListBean implements Serializable {

    private int id;

    // what it applies to
    private String obj;
    /**
     * money is a String, so callers must parse it before doing any arithmetic with it.
     */
    private String money;

    // 0 = never expires
    private int end_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }
}
