/*
 * Holds a user's profile page: id, nickname, avatar, follow count, fan count, a combined
 * like-and-collect count, and whether the viewer follows this user. It is a flat mutable holder
 * whose ints read 0 and strings null until set.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 个人主页
 */
public class PersonalHomePageBean {

    private int id;
    private String nickname;
    private String avatar_url;
    private int follow_num;
    private int fans_num;
    /**
     * A single combined count rather than separate like and collect totals, so it cannot be split
     * back into its parts.
     */
    private int like_collect_num;

    // 0 = not followed, 1 = followed
    private int follow_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getLike_collect_num() {
        return like_collect_num;
    }

    public void setLike_collect_num(int like_collect_num) {
        this.like_collect_num = like_collect_num;
    }

    public int getFollow_status() {
        return follow_status;
    }

    /**
     * follow_status and fans_num are set independently; changing one leaves the other as it was.
     */
    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }
}
