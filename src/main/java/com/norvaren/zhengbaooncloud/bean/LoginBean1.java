/*
 * Wraps a whole login answer: an int code, a message string and a nested DataBean holding the user
 * fields.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 登录 answer read as a whole (code, msg, data)
 */
public class LoginBean1 {

    /**
     * code defaults to 0 until set, so an answer object built without it reads as code 0.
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

    /**
     * Null when no data was set; check for null before calling getData().getUser_id().
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String user_id;
        private String userToken;

        // "1" = newly registered
        private String reg;
        private String labels;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        /**
         * reg is a String, so compare it by content, e.g. "1".equals(getReg()), which also
         * tolerates null; == would compare references.
         */
        public String getReg() {
            return reg;
        }

        public void setReg(String reg) {
            this.reg = reg;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }
    }
}
