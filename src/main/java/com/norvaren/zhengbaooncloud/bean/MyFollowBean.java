/*
 * Holds one followed user: an int found_user_id plus nickname and avatar_url strings, with
 * accessors and no follow status field.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 我的关注
 */
public class MyFollowBean {

    /**
     * Defaults to 0 when unset, like the other int ids in these beans.
     */
    private int found_user_id;
    private String nickname;
    private String avatar_url;

    public int getFound_user_id() {
        return found_user_id;
    }

    public void setFound_user_id(int found_user_id) {
        this.found_user_id = found_user_id;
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
}
