/*
 * Holds one order's full detail: the order data in info, with its goods list nested inside, and
 * the logistics steps in express_no_list beside it. Only ExpressNoListBean implements
 * Serializable, so the logistics rows can go through Java serialization while the order data and
 * goods cannot. Money fields are strings and the status flags are ints. Arithmetic on money
 * therefore needs parsing, and a flag reads 0 when unset.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsBean {

    private InfoBean info;
    /**
     * Sits beside info rather than inside it, so the step list is read from the outer bean, while
     * info carries its own express_no and express strings.
     */
    private List<ExpressNoListBean> express_no_list;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ExpressNoListBean> getExpress_no_list() {
        return express_no_list;
    }

    public void setExpress_no_list(List<ExpressNoListBean> express_no_list) {
        this.express_no_list = express_no_list;
    }

    /**
     * The order data. As a static nested class it exists without an outer instance and can be
     * handled on its own.
     */
    public static class InfoBean {

        private int id;
        private String order_num;
        private String name;
        private String phone;
        private String address;
        /**
         * The price fields, from goods_price through user_yh_money, are strings. Parse them, for
         * example with new BigDecimal("12.50"), before adding or comparing, because as text "9.00"
         * sorts after "10.00".
         */
        private String goods_price;
        private String actual_price;
        private String freight;
        private String tax_price;
        private String couponsred_sub_price;
        private String user_yh_money;
        private String createtime;
        private String pay_type_text;
        private String cur_status;
        /**
         * A string, while each GoodsBean.goods_num is an int, so comparing the total with the
         * per-goods counts needs Integer.parseInt first.
         */
        private String goods_sum_num;
        /**
         * is_pay, is_send, is_confirm and is_comment are independent ints. Nothing here makes one
         * imply another, so each is read on its own, and an unset flag reads 0.
         */
        private int is_pay;
        private int is_send;
        private int is_confirm;
        private int is_comment;

        // 0 = not cancelled
        private int apply_del;

        // "3" = a zero-buy order
        private String is_porert;
        /**
         * Plain strings for the whole order; the per-step history lives in the outer
         * express_no_list.
         */
        private String express_no;
        private String express;
        /**
         * Null until set. Its element type is OrderDetailsBean.InfoBean.GoodsBean, a different
         * class from OrderListBean.GoodsBean, even though the two share the simple name.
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getActual_price() {
            return actual_price;
        }

        public void setActual_price(String actual_price) {
            this.actual_price = actual_price;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getTax_price() {
            return tax_price;
        }

        public void setTax_price(String tax_price) {
            this.tax_price = tax_price;
        }

        public String getCouponsred_sub_price() {
            return couponsred_sub_price;
        }

        public void setCouponsred_sub_price(String couponsred_sub_price) {
            this.couponsred_sub_price = couponsred_sub_price;
        }

        public String getUser_yh_money() {
            return user_yh_money;
        }

        public void setUser_yh_money(String user_yh_money) {
            this.user_yh_money = user_yh_money;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPay_type_text() {
            return pay_type_text;
        }

        public void setPay_type_text(String pay_type_text) {
            this.pay_type_text = pay_type_text;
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

        /**
         * Because 0 means not cancelled and an int field starts at 0, an order whose flag was
         * never set reads as not cancelled.
         */
        public int getApply_del() {
            return apply_del;
        }

        public void setApply_del(int apply_del) {
            this.apply_del = apply_del;
        }

        /**
         * The value is a String, so test it with "3".equals(getIs_porert()), which also returns
         * false for null. Using == compares references and can miss an equal value.
         */
        public String getIs_porert() {
            return is_porert;
        }

        public void setIs_porert(String is_porert) {
            this.is_porert = is_porert;
        }

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One goods line of the order. It carries goods_id, which the list bean's goods row lacks.
         * As with the order, its price is a string and its quantity an int.
         */
        public static class GoodsBean {

            private int goods_id;
            private String goods_name;
            private String goods_image;
            private String goods_price;
            private String attr;
            private int goods_num;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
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

    /**
     * 物流节点, passed as a list to LogisticsInformationActivity
     */
    public static class ExpressNoListBean implements Serializable {

        /**
         * Both fields are strings and the class implements Serializable. A list of these therefore
         * survives serialization as long as the list implementation does too, as ArrayList does.
         */
        private String status;
        private String time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
