/*
 * Pairs an area id with its display name. Both the picker text and toString return the name, so
 * the id never shows where the bean is displayed.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 区县, read from R.raw.citys by CitySelectUtils
 */
public class AreaBean {

    private String areaId;
    private String areaName;

    public AreaBean(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    // the text the picker shows
    public String getPickerViewText() {
        return areaName;
    }

    /**
     * Returns the same text as getPickerViewText, so a list that prints toString also shows the
     * name.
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
}
