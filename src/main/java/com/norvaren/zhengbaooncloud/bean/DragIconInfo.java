/*
 * Keeps one icon entry with id, name, a category code and a list of DargChildInfo children. The
 * code and the list are set separately, so this class does not tie a category value to whether
 * childList holds anything.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.ArrayList;

/**
 * 分类图标 (built in code)
 */
public class DragIconInfo {

    private int id;
    private String name;

    // 100 = has child items
    private int category;
    /**
     * The field is declared as ArrayList and not List, so the setter accepts only that concrete
     * type.
     */
    private ArrayList<DargChildInfo> childList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public ArrayList<DargChildInfo> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<DargChildInfo> childList) {
        this.childList = childList;
    }
}
