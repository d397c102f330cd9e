/*
 * One balance record: a type label, the balance before and after, the amount and when the record
 * was made, all as text. Nothing checks that after equals before plus or minus money, and the
 * values stay as given.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 余额明细
 */
public class BalanceBean {

    private String type_text;
    private String before;
    private String after;
    private String money;
    private String createtime;

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
