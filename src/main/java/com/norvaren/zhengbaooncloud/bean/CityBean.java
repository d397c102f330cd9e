/*
 * Keeps one city's id and name together with its list of areas. The name is returned both for
 * picker display and by toString, so anything that prints or lists a CityBean shows areaName.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 城市, read from R.raw.citys by CitySelectUtils
 */
public class CityBean {

    private String areaId;
    private String areaName;
    private List<AreaBean> child_area;

    /**
     * Only id and name are set here. child_area stays null until setChild_area is called, so code
     * reading getChild_area has to check for null.
     */
    public CityBean(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    // the text the picker shows
    public String getPickerViewText() {
        return areaName;
    }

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

    public List<AreaBean> getChild_area() {
        return child_area;
    }

    public void setChild_area(List<AreaBean> child_area) {
        this.child_area = child_area;
    }
}
