/*
 * One earnings record: the user name, goods price, price and profit, all stored as the text given.
 * Nothing here computes the profit from the prices.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 分销/商家收益明细
 */
public class BusinessCenterBean {

    private String user_name;
    private String goods_price;
    private String price;
    private String profits_price;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProfits_price() {
        return profits_price;
    }

    public void setProfits_price(String profits_price) {
        this.profits_price = profits_price;
    }
}
