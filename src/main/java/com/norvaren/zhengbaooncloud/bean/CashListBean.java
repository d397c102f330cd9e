/*
 * Keeps one withdrawal record as plain fields with getters and setters and no logic. Amounts and
 * the time stay as strings exactly as set, so any arithmetic, comparison or formatting is left to
 * the reader of these values.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 提现记录
 */
public class CashListBean {

    // 0 = pending
    private int status;
    /**
     * Like money, before and after are unparsed strings, and nothing in this class checks how the
     * three amounts relate.
     */
    private String before;
    private String after;
    private String money;
    private String addtime;
    private String free;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }
}
