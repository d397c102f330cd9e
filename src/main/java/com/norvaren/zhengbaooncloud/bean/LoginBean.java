/*
 * Holds a login result of user id, token and labels as plain strings with accessors.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 登录
 */
public class LoginBean {

    private String user_id;
    private String userToken;

    // interest labels, "" = none chosen yet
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
     * A labels value that was never set is null, not "", so a check for the empty string alone
     * misses that case.
     */
    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }
}
