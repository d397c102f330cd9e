/*
 * Wraps a payment reply as code, msg and data, where data holds an order number and a pay_data
 * holder whose str field has type T. T is threaded from the outer class through DataBean and
 * PayDataBean, so one class serves whatever payload type the caller names.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 下单支付的回答 (Alipay: pay_data.str is the order string)
 */
public class SettlementOrderBean<T> {

    private int code;
    private String msg;
    private DataBean<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean<T> getData() {
        return data;
    }

    public void setData(DataBean<T> data) {
        this.data = data;
    }

    public static class DataBean<T> {

        private String order_num;
        private PayDataBean<T> pay_data;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public PayDataBean<T> getPay_data() {
            return pay_data;
        }

        public void setPay_data(PayDataBean<T> pay_data) {
            this.pay_data = pay_data;
        }
    }

    public static class PayDataBean<T> {

        /**
         * Because of type erasure, a parser can only fill str as T if it is given the full generic
         * type at runtime.
         */
        private T str;

        public T getStr() {
            return str;
        }

        public void setStr(T str) {
            this.str = str;
        }
    }
}
