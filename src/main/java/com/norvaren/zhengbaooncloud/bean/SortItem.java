/*
 * Flat list item with an id, name, image, price text, view type and check flag; position starts at
 * -1, not 0.
 */
package com.norvaren.zhengbaooncloud.bean;

public class SortItem {
    public int id;
    public String name;
    public String image;
    public int position = -1;
    public int viewType;
    public String price;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
