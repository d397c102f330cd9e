/*
 * Pairs a reason label, fixed at construction, with a check flag that starts false and changes
 * only through setCheck; nothing here keeps more than one reason from being checked.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 售后原因 (built in code)
 */
public class RefundReasonBean {

    private String name;
    private boolean check;

    public RefundReasonBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
