/*
 * Keeps one comment on a post, with its like count, like state, a local tag for like requests in
 * progress, a reply count and the first reply as a nested DownBean. Server fields and the local
 * tag sit side by side with no link between them. The int tag defaults to 0, which matches neither
 * in-progress value listed beside it, so a fresh object reads as having no request pending.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 动态的评论
 */
public class FindDetailsEvaluateListBean {

    private int id;
    /**
     * uid and puid are plain ints that default to 0, so an unset id cannot be told apart from an
     * id of 0.
     */
    private int uid;
    private int puid;
    private String nickname;
    private String avatar_url;
    private String info;
    private String add_time;
    /**
     * like_num and likestatus have no link here. For example, setting likestatus from 1 to 0
     * leaves like_num at 5 unless setLike_num(4) is also called.
     */
    private int like_num;

    // 0 = not liked, 1 = liked
    private int likestatus;

    // local: 1 = like being sent, 2 = unlike being sent
    private int tag;
    /**
     * down_num counts replies while down holds at most one, and nothing ties the two together, so
     * down can be null even when down_num is nonzero.
     */
    private int down_num;
    private DownBean down;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPuid() {
        return puid;
    }

    public void setPuid(int puid) {
        this.puid = puid;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(int likestatus) {
        this.likestatus = likestatus;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getDown_num() {
        return down_num;
    }

    public void setDown_num(int down_num) {
        this.down_num = down_num;
    }

    public DownBean getDown() {
        return down;
    }

    public void setDown(DownBean down) {
        this.down = down;
    }

    /**
     * 第一条回复
     */
    public static class DownBean {

        /**
         * Only nickname and info are kept; no id, time or like data come with this reply.
         */
        private String nickname;
        private String info;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
