/*
 * Groups a comment with the replies under it, using the same ReplyBean shape for both, so the head
 * comment and each reply carry the same like count, like state and local tag. info is the comment
 * itself and reply is the list beneath it; each stays null until it is set.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 评论及其回复
 */
public class FindEvaluateReplyBean {

    /**
     * Because info and the reply entries share one type, any code written against ReplyBean
     * handles the head comment and a reply alike.
     */
    private ReplyBean info;
    private List<ReplyBean> reply;

    public ReplyBean getInfo() {
        return info;
    }

    public void setInfo(ReplyBean info) {
        this.info = info;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    public static class ReplyBean {

        /**
         * Unlike FindDetailsEvaluateListBean, ReplyBean has uid but no puid, down or down_num, so
         * a reply here holds no nested reply of its own.
         */
        private int id;
        private int uid;
        private String nickname;
        private String avatar_url;
        private String info;
        private String add_time;
        /**
         * As in the other comment bean, like_num is independent of likestatus, so changing the
         * state alone leaves the count as it was.
         */
        private int like_num;

        // 0 = not liked, 1 = liked
        private int likestatus;

        // local: 1 = like being sent, 2 = unlike being sent
        private int tag;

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
    }
}
