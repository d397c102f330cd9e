/*
 * Carries a following feed as three lists: recommended users, recommended posts and posts from
 * followed users. FollowlistBean extends RecommendlistBean without adding anything, so both post
 * lists share one field set, and code written against RecommendlistBean accepts either kind. Each
 * post carries its user, content, media kind and source, four counts, two status ints and a list
 * of short comments as CommentBean.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 关注动态: recommended users, recommended posts, followed posts
 */
public class FollowBean {

    /**
     * recommend holds users, not posts: each entry has only an id, a nickname and an avatar.
     */
    private List<RecommendBean> recommend;
    private List<RecommendlistBean> recommendlist;
    private List<FollowlistBean> followlist;

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public List<RecommendlistBean> getRecommendlist() {
        return recommendlist;
    }

    public void setRecommendlist(List<RecommendlistBean> recommendlist) {
        this.recommendlist = recommendlist;
    }

    public List<FollowlistBean> getFollowlist() {
        return followlist;
    }

    public void setFollowlist(List<FollowlistBean> followlist) {
        this.followlist = followlist;
    }

    public static class RecommendBean {

        private int id;
        private String nickname;
        private String avatar_url;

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
    }

    public static class RecommendlistBean {

        /**
         * id and user_id are distinct ints, and both default to 0 when unset, so a missing value
         * looks like id 0.
         */
        private int id;
        private int user_id;
        private String nickname;
        private String avatar_url;
        private String content;

        // 1 = images, 2 = video
        private int type;

        // image urls joined by ",", or the video url
        private String src;
        private String gif;
        /**
         * The four counts are plain ints with no link to likestatus or collectstatus. For example,
         * praise_num stays 12 after setLikestatus(0) unless setPraise_num(11) follows.
         */
        private int collection_num;
        private int praise_num;
        private int comments_num;
        private int share_num;
        /**
         * Both status ints default to 0 when the value is never set.
         */
        private int likestatus;
        private int collectstatus;
        /**
         * Each comment entry has only nickname and text, and nothing here ties the size of this
         * list to comments_num.
         */
        private List<CommentBean> comment;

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

        /**
         * src is returned as stored, and any splitting is left to the caller. For example, with
         * type 1 the value "a.jpg,b.jpg" splits on "," into two urls, while with type 2 the whole
         * string is one url.
         */
        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public int getComments_num() {
            return comments_num;
        }

        public void setComments_num(int comments_num) {
            this.comments_num = comments_num;
        }

        public int getShare_num() {
            return share_num;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public int getLikestatus() {
            return likestatus;
        }

        public void setLikestatus(int likestatus) {
            this.likestatus = likestatus;
        }

        public int getCollectstatus() {
            return collectstatus;
        }

        public void setCollectstatus(int collectstatus) {
            this.collectstatus = collectstatus;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }
    }

    /**
     * A followed user's post: the same fields as a recommended one.
     */
    public static class FollowlistBean extends RecommendlistBean {
    }

    /**
     * CommentBean is a short preview with only nickname and text.
     */
    public static class CommentBean {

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
