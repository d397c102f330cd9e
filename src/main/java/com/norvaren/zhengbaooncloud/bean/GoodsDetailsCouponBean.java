/*
 * Keeps one coupon offered on a product: id, amount, basemoey and end time as strings, plus an int
 * userStatus. It has no logic of its own.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 商品可领的优惠券
 */
public class GoodsDetailsCouponBean {

    private int id;
    private String money;
    /**
     * money and basemoey are strings, so both need parsing before any numeric comparison.
     */
    private String basemoey;
    private String end_time;

    // 1 = can be received, 0 = received
    private int userStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBasemoey() {
        return basemoey;
    }

    public void setBasemoey(String basemoey) {
        this.basemoey = basemoey;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getUserStatus() {
        return userStatus;
    }

    /**
     * Stores any int. Only 0 and 1 have meanings on the field, and because an int defaults to 0,
     * an unset value reads as received.
     */
    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
