/*
 * Holds one points record of three strings: type_text, score and createtime.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 积分明细
 */
public class MyPointsBean {

    private String type_text;
    /**
     * score is text, so totalling points requires parsing and handling of null or non-numeric
     * values.
     */
    private String score;
    private String createtime;

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
