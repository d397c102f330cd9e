/*
 * Holds one order row for the order list: id, number, status text, totals, four state flags, the
 * cancel flag and the goods. The outer class and its GoodsBean both implement Serializable and
 * hold only strings, ints and a goods list. The whole row, goods included, can therefore go
 * through Java serialization when the list itself is serializable, such as an ArrayList.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表, passed through the Intent to AfterSaleActivity
 */
public class OrderListBean implements Serializable {

    /**
     * Compared with OrderDetailsBean.InfoBean, this row has no address, price breakdown or
     * logistics fields; it carries a subset of those fields.
     */
    private int id;
    private String order_num;
    private String cur_status;
    private String goods_sum_num;
    /**
     * actual_price and goods_sum_num are strings, so sums across orders need parsing first. For
     * example, new BigDecimal("5.5").add(new BigDecimal("4.5")) gives 10.0.
     */
    private String actual_price;
    /**
     * The four is_ flags are independent ints that read 0 when unset; nothing here ties one to
     * another.
     */
    private int is_pay;
    private int is_send;
    private int is_confirm;
    private int is_comment;

    // 0 = not cancelled
    private int apply_del;
    /**
     * Null until set, and getGoods returns the stored list itself rather than a copy.
     */
    private List<GoodsBean> goods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getCur_status() {
        return cur_status;
    }

    public void setCur_status(String cur_status) {
        this.cur_status = cur_status;
    }

    public String getGoods_sum_num() {
        return goods_sum_num;
    }

    public void setGoods_sum_num(String goods_sum_num) {
        this.goods_sum_num = goods_sum_num;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public int getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(int is_confirm) {
        this.is_confirm = is_confirm;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getApply_del() {
        return apply_del;
    }

    public void setApply_del(int apply_del) {
        this.apply_del = apply_del;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Must stay Serializable. Otherwise serializing an order that holds goods throws
     * NotSerializableException.
     */
    public static class GoodsBean implements Serializable {

        private String goods_name;
        private String goods_image;
        private String goods_price;
        private String attr;
        private int goods_num;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }
    }
}
