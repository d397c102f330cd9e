/*
 * Holds one province with its id, name and child city list. There is no no-argument constructor,
 * so every instance receives its id and name when it is created. child_city stays null until
 * setChild_city is called.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 省份, read from R.raw.citys by CitySelectUtils
 */
public class ProvinceBean {

    private String areaId;
    private String areaName;
    private List<CityBean> child_city;

    public ProvinceBean(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    // the text the picker shows
    public String getPickerViewText() {
        return areaName;
    }

    /**
     * Returns the same name as getPickerViewText, so any list or adapter that labels items by
     * toString shows the same text as the picker.
     */
    @Override
    public String toString() {
        return areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<CityBean> getChild_city() {
        return child_city;
    }

    public void setChild_city(List<CityBean> child_city) {
        this.child_city = child_city;
    }
}
