/*
 * Holds one post row for the feed lists: author, content, media type, like count and like state,
 * plus a tag field that only the app sets. It is a flat mutable holder with no nested types, and
 * every getter returns the stored value directly.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 动态列表 (发现, 附近, 笔记, 收藏)
 */
public class NearbyDynamicBean {

    private int id;
    private int user_id;
    private String nickname;
    private String avatar_url;
    private String content;

    // 1 = images, 2 = video
    private int type;
    private String gif;
    /**
     * Kept beside likestatus, but the two have independent setters. Toggling a like therefore has
     * to update both, or the count and the state drift apart.
     */
    private int praise_num;

    // 0 = not liked, 1 = liked
    private int likestatus;
    /**
     * Arrives as text, so any unit or rounding comes with the value and nothing is computed here.
     */
    private String distance;

    // local: 1 = like being sent, 2 = unlike being sent
    private int tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(int likestatus) {
        this.likestatus = likestatus;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getTag() {
        return tag;
    }

    /**
     * The default of 0 matches neither sending state, so a freshly filled row reads as having no
     * request in flight.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }
}
