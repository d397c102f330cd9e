/*
 * A plain holder for one address: the receiver, their mobile and ID number, the region in three
 * levels, the street detail and a default flag. Every field is a String or an int, so the whole
 * bean can go through Java serialization as it is. Any new field must also be serializable, or
 * writing the bean throws NotSerializableException.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;

/**
 * 收货地址; passed whole through Intents (edit, pick)
 */
public class AddressListBean implements Serializable {

    // text, since it goes into the String request maps as it is
    private String id;
    private String name;
    private String mobile;
    private String id_card;
    /**
     * Province, city and district are kept as separate text fields, and nothing here joins or
     * checks them.
     */
    private String province;
    private String city;
    private String district;
    private String detail;

    // 1 = default address, 0 = not
    private int is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Returns the raw int, and nothing here turns it into a boolean.
     */
    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
