/*
 * Pairs an int id with a name and nothing else; it is the element type of DragIconInfo's
 * childList.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 分类图标下的子项 (built in code)
 */
public class DargChildInfo {

    private int id;
    private String name;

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
}
