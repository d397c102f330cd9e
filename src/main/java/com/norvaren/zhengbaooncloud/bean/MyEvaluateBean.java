/*
 * Holds one comment entry with author fields, a pid and pinfo pair for replies, the text and
 * add_time, all set and read through plain accessors.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 我的评论
 */
public class MyEvaluateBean {

    /**
     * uid and info_id are ints defaulting to 0, so an entry without either reads as id 0.
     */
    private int uid;
    private int info_id;
    private String nickname;
    private String avatar_url;

    // 0 = a comment on a post, else a reply to pinfo
    private int pid;
    private String pinfo;
    private String info;
    private String add_time;
    private String gif;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    /**
     * An unset pid is 0, which under the mapping on the field reads as a comment on a post; pinfo
     * is then whatever was set, possibly null.
     */
    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPinfo() {
        return pinfo;
    }

    public void setPinfo(String pinfo) {
        this.pinfo = pinfo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * add_time is kept as text; no date parsing or ordering happens here.
     */
    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }
}
