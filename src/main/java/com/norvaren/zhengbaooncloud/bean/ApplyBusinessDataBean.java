/*
 * A plain holder for a merchant application as it was submitted. It carries store name and
 * address, the applicant's name, mobile and wx_number, vocation, the apply reason, any refuse
 * reason and three photo values. Every field is a String with a matching getter and setter, and
 * nothing is parsed or checked.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 已提交的商户申请
 */
public class ApplyBusinessDataBean {

    private String store_name;
    private String name;
    private String mobile;
    private String wx_number;
    private String vocation;
    private String store_address;
    private String apply_reason;
    /**
     * Stays null unless the data or a setter fills it.
     */
    private String refuse_reason;
    /**
     * The three photo fields hold text values as given; nothing here loads or checks an image.
     */
    private String id_photo_just;
    private String id_photo_back;
    private String license_photo;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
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

    public String getWx_number() {
        return wx_number;
    }

    public void setWx_number(String wx_number) {
        this.wx_number = wx_number;
    }

    public String getVocation() {
        return vocation;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getId_photo_just() {
        return id_photo_just;
    }

    public void setId_photo_just(String id_photo_just) {
        this.id_photo_just = id_photo_just;
    }

    public String getId_photo_back() {
        return id_photo_back;
    }

    public void setId_photo_back(String id_photo_back) {
        this.id_photo_back = id_photo_back;
    }

    public String getLicense_photo() {
        return license_photo;
    }

    public void setLicense_photo(String license_photo) {
        this.license_photo = license_photo;
    }
}
