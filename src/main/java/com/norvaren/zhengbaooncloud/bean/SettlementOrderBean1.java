/*
 * Models the same code, msg and data reply shape as SettlementOrderBean but fixes pay_data.str to
 * StrBean, a set of named string fields. The layers nest as DataBean, then PayDataBean, then
 * StrBean, each with plain accessors and no checks, so any level may be null when the reply omits
 * it. Gson matches fields by name, except packageX, which an annotation maps.
 */
package com.norvaren.zhengbaooncloud.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 下单支付的回答 (WeChat: pay_data.str holds the pay request)
 */
public class SettlementOrderBean1 {

    /**
     * code and msg sit beside data; nothing here ties the presence of data to a given code.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_num;
        private PayDataBean pay_data;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public PayDataBean getPay_data() {
            return pay_data;
        }

        public void setPay_data(PayDataBean pay_data) {
            this.pay_data = pay_data;
        }
    }

    public static class PayDataBean {

        private StrBean str;

        public StrBean getStr() {
            return str;
        }

        public void setStr(StrBean str) {
            this.str = str;
        }
    }

    /**
     * Every value is a String, timestamp included, so no numeric conversion happens here and the
     * values stay exactly as parsed.
     */
    public static class StrBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword and cannot be a field name, so the field is called packageX
         * and this annotation maps it to the JSON key package; renaming the field is harmless, but
         * dropping the annotation leaves it null.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
