/*
 * One merchant order with its earnings: the order number, a status time, a description, the
 * status, the profit, the actual price and the goods in the order. Amounts and status are text.
 * Each GoodInfoBean has an int id and count, a picture, a name and a unit price as text.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 商家订单收益
 */
public class BusinessCenterOrderBean {

    private String orderNum;
    private String status_time;
    private String desc;
    /**
     * Kept as text, and this class gives no meaning to its values.
     */
    private String orderStatus;
    private String profit;
    private String actual_price;
    /**
     * Null until it is set; an order with several goods holds one GoodInfoBean for each.
     */
    private List<GoodInfoBean> goodInfo;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getStatus_time() {
        return status_time;
    }

    public void setStatus_time(String status_time) {
        this.status_time = status_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public List<GoodInfoBean> getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(List<GoodInfoBean> goodInfo) {
        this.goodInfo = goodInfo;
    }

    public static class GoodInfoBean {

        private int goods_id;
        private String goods_image;
        private String goods_name;
        private String price;
        /**
         * A plain int count that defaults to 0 when never set; nothing here multiplies it by the
         * price.
         */
        private int goods_num;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }
    }
}
