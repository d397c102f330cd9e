/*
 * One bound friend: an avatar and a poster value as text, a nickname, and an int num. The class
 * only stores these values.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 商家绑定好友
 */
public class BusinessTeamBean {

    private String avatar_url;
    private String nickname;
    private String poster;
    /**
     * A plain int, so it is 0 when never set.
     */
    private int num;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
