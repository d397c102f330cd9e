/*
 * Holds one market detail row of four strings with accessors and no logic.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 市场明细
 */
public class MarketCenterBean {

    /**
     * Both ids and profits_price are text, not numbers; summing profits requires parsing
     * profits_price and handling null or non-numeric values.
     */
    private String profits_id;
    private String user_id;
    private String goods_title;
    private String profits_price;

    public String getProfits_id() {
        return profits_id;
    }

    public void setProfits_id(String profits_id) {
        this.profits_id = profits_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getProfits_price() {
        return profits_price;
    }

    public void setProfits_price(String profits_price) {
        this.profits_price = profits_price;
    }
}
