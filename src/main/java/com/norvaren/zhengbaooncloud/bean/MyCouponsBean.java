/*
 * Describes one coupon: int cate_id and couponsuser_id plus money, range, basemoey and end_time
 * kept as strings, with accessors only.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;

/**
 * 优惠券, returned through an Intent when one is picked
 */
public class MyCouponsBean implements Serializable {

    /**
     * Implements Serializable without a serialVersionUID, so Java computes one from the class
     * shape, and changing any field changes it.
     */
    private int cate_id;
    /**
     * money and basemoey are text; comparing them as amounts requires parsing, since string order
     * puts "10" before "9".
     */
    private String money;
    private String range;
    private String basemoey;
    private String end_time;
    private int couponsuser_id;

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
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

    public int getCouponsuser_id() {
        return couponsuser_id;
    }

    public void setCouponsuser_id(int couponsuser_id) {
        this.couponsuser_id = couponsuser_id;
    }
}
