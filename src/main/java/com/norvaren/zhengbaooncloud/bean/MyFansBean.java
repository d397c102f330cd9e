/*
 * Holds one fan: an int user_id, nickname and avatar_url strings, and a follow status.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 我的粉丝
 */
public class MyFansBean {

    /**
     * user_id is an int here but a String in LoginBean.
     */
    private int user_id;
    private String nickname;
    private String avatar_url;

    // 0 = not followed back, 1 = followed
    private int followstatus;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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
     * Returns 0 when unset, which reads as not followed back; values other than 0 and 1 pass
     * through unchanged.
     */
    public int getFollowstatus() {
        return followstatus;
    }

    public void setFollowstatus(int followstatus) {
        this.followstatus = followstatus;
    }
}
