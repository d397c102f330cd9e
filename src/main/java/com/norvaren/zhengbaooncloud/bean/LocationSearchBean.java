/*
 * Holds one location search result: five address strings plus latitude and longitude as doubles,
 * with plain accessors.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;

/**
 * 地点搜索结果, returned through an Intent
 */
public class LocationSearchBean implements Serializable {

    /**
     * Implements Serializable without a serialVersionUID, so Java derives one from the fields;
     * every field is a String or a double and serializes directly.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String datailsaddress;
    /**
     * lat and lng default to 0.0, a real coordinate, so by value alone an unset position cannot be
     * told apart from that point.
     */
    private double lat;
    private double lng;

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDatailsaddress() {
        return datailsaddress;
    }

    public void setDatailsaddress(String datailsaddress) {
        this.datailsaddress = datailsaddress;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
