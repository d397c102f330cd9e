/*
 * Carries a name, a phone number and an address as three independent Strings with plain accessors;
 * nothing checks or formats them, and any field never set stays null.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 退货地址
 */
public class RefundAdressBean {

    private String username;
    private String phone;
    private String address;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
}
