/*
 * Gathers one order confirmation: an address, several money totals as Strings, a level text, and
 * three lists for goods, coupons and red packets. The red-packet list reuses RedPackageListBean
 * while coupons use the nested CouponsListBean. Both of those implement Serializable, whereas
 * SubmitOrderBean and GoodsListBean do not, so only the coupon and red-packet entries can go into
 * an Intent extra. No sum is computed here; every total is stored ready-made as a String.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单
 */
public class SubmitOrderBean {

    /**
     * address_one may be null when unset, so readers should check it before use.
     */
    private AddressListBean address_one;
    /**
     * sum_price, sum_yunfei, sum_tax and total are separate Strings; nothing here checks that
     * total matches the parts, e.g. that 100.00 + 10.00 + 5.00 gives 115.00.
     */
    private String sum_price;
    private String sum_yunfei;
    private String sum_tax;
    private String total;
    /**
     * sum_lirun and cur_level_text are stored beside the totals but play no part in them here.
     */
    private String sum_lirun;
    private String cur_level_text;
    /**
     * Red packets and coupons arrive as two lists with different element types, so code handling
     * one list does not see the entries of the other.
     */
    private List<RedPackageListBean> couponsred_list;
    private List<GoodsListBean> goods_list;
    private List<CouponsListBean> coupons_list;

    public AddressListBean getAddress_one() {
        return address_one;
    }

    public void setAddress_one(AddressListBean address_one) {
        this.address_one = address_one;
    }

    public String getSum_price() {
        return sum_price;
    }

    public void setSum_price(String sum_price) {
        this.sum_price = sum_price;
    }

    public String getSum_yunfei() {
        return sum_yunfei;
    }

    public void setSum_yunfei(String sum_yunfei) {
        this.sum_yunfei = sum_yunfei;
    }

    public String getSum_tax() {
        return sum_tax;
    }

    public void setSum_tax(String sum_tax) {
        this.sum_tax = sum_tax;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSum_lirun() {
        return sum_lirun;
    }

    public void setSum_lirun(String sum_lirun) {
        this.sum_lirun = sum_lirun;
    }

    public String getCur_level_text() {
        return cur_level_text;
    }

    public void setCur_level_text(String cur_level_text) {
        this.cur_level_text = cur_level_text;
    }

    public List<RedPackageListBean> getCouponsred_list() {
        return couponsred_list;
    }

    public void setCouponsred_list(List<RedPackageListBean> couponsred_list) {
        this.couponsred_list = couponsred_list;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public List<CouponsListBean> getCoupons_list() {
        return coupons_list;
    }

    public void setCoupons_list(List<CouponsListBean> coupons_list) {
        this.coupons_list = coupons_list;
    }

    public static class GoodsListBean {

        private String name;
        private String goods_image;
        private String price;
        private String car_attr_value;
        /**
         * car_num is an int while price is a String, so a line subtotal needs price parsed first,
         * e.g. "9.90" with car_num 3 gives 29.70.
         */
        private int car_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCar_attr_value() {
            return car_attr_value;
        }

        public void setCar_attr_value(String car_attr_value) {
            this.car_attr_value = car_attr_value;
        }

        public int getCar_num() {
            return car_num;
        }

        public void setCar_num(int car_num) {
            this.car_num = car_num;
        }
    }

    /**
     * passed as a list to MyCouponActivity
     */
    public static class CouponsListBean implements Serializable {

        /**
         * couponsuser_id is the only int here; the other fields are Strings kept exactly as
         * parsed.
         */
        private int couponsuser_id;
        private String money;
        private String range;
        private String basemoey;
        /**
         * end_time here is a String, whereas RedPackageListBean.end_time is an int, so coupon and
         * red-packet expiry need different handling.
         */
        private String end_time;

        public int getCouponsuser_id() {
            return couponsuser_id;
        }

        public void setCouponsuser_id(int couponsuser_id) {
            this.couponsuser_id = couponsuser_id;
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
    }
}
