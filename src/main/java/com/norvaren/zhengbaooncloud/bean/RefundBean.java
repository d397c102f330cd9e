/*
 * Describes one after-sale record and the goods it covers, exposing each field through a getter
 * and setter with no checks. The top-level goods_name, goods_image, attr and price fields hold the
 * same kinds of data as the items of the goodInfo list, but nothing here keeps the two in step.
 * Both the outer class and GoodInfoBean implement Serializable, so the whole record, list
 * included, can be put in an Intent extra.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后记录, passed through the Intent to AfterSaleDetailsActivity
 */
public class RefundBean implements Serializable {

    // 1 = refund, 2 = return, 3 = exchange
    private int type;
    /**
     * status_text is held apart from type; nothing here derives one from the other, so both must
     * be set together when building a record by hand.
     */
    private String status_text;
    private String order_num;
    private String goods_name;
    private String goods_image;
    private String attr;
    private String price;
    private String why;
    /**
     * num is a String here while GoodInfoBean.goods_num is an int, so comparing the two quantities
     * needs num parsed first, e.g. "2" against 2.
     */
    private String num;
    /**
     * createtime and updatetime are Strings with no format enforced; any parsing or date
     * comparison is the caller's job.
     */
    private String createtime;
    private String updatetime;
    /**
     * May be null if never set, so callers should check it before iterating. Its elements must
     * stay Serializable, or serializing the outer record throws NotSerializableException.
     */
    private List<GoodInfoBean> goodInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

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

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWhy() {
        return why;
    }

    public void setWhy(String why) {
        this.why = why;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public List<GoodInfoBean> getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(List<GoodInfoBean> goodInfo) {
        this.goodInfo = goodInfo;
    }

    /**
     * Implements Serializable because it is serialized as part of the enclosing record's goodInfo
     * list.
     */
    public static class GoodInfoBean implements Serializable {

        private String goods_name;
        private String goods_image;
        private String goods_price;
        private String attr;
        /**
         * goods_num is an int and defaults to 0 when the reply omits it.
         */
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
