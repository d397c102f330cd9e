/*
 * Holds three lists of activity on the user's posts: likes, comments and collections, each with
 * its own nested row type. The lists start null and are filled only through the setters. The
 * getters hand back the same list object that was stored, so changes made through it show in the
 * bean. Collection rows take the like row's shape by inheritance, so code written against
 * LikeListBean handles both lists.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 赞, 评论 and 收藏 of my posts; each row is copied into a MyPraiseAndCollectionBean1
 */
public class MyPraiseAndCollectionBean {

    /**
     * Null until setLike_list is called, so callers that iterate it must check for null as well as
     * for an empty list.
     */
    private List<LikeListBean> like_list;
    private List<CommentListBean> comment_list;
    /**
     * Typed as CollectListBean, which adds nothing to LikeListBean. Each element is therefore also
     * a LikeListBean and can be passed to any code that takes that type.
     */
    private List<CollectListBean> collect_list;

    public List<LikeListBean> getLike_list() {
        return like_list;
    }

    public void setLike_list(List<LikeListBean> like_list) {
        this.like_list = like_list;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    public List<CollectListBean> getCollect_list() {
        return collect_list;
    }

    public void setCollect_list(List<CollectListBean> collect_list) {
        this.collect_list = collect_list;
    }

    /**
     * A like row. Its int fields read 0 and its strings read null when never set, so a user_id of
     * 0 cannot be told apart from one that is missing.
     */
    public static class LikeListBean {

        private int user_id;
        private int info_id;
        private String nickname;
        private String avatar_url;
        /**
         * A plain int that holds whatever whole number it was set to; turning it into a readable
         * time is left to the caller.
         */
        private int addtime;
        private String gif;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }
    }

    /**
     * A comment row. Unlike a like row it has no info_id; it carries two comment ids
     * (found_comment_id and found_comment_uid) and the comment text in info. Each of these reads 0
     * or null when unset.
     */
    public static class CommentListBean {

        private int user_id;
        private int found_comment_id;
        private int found_comment_uid;
        private String nickname;
        private String avatar_url;
        private int addtime;
        private String info;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getFound_comment_id() {
            return found_comment_id;
        }

        public void setFound_comment_id(int found_comment_id) {
            this.found_comment_id = found_comment_id;
        }

        public int getFound_comment_uid() {
            return found_comment_uid;
        }

        public void setFound_comment_uid(int found_comment_uid) {
            this.found_comment_uid = found_comment_uid;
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

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * A collection of one of my posts: the same fields as a like.
     */
    public static class CollectListBean extends LikeListBean {
    }
}
