/*
 * Holds one post's detail: the post itself in info, plus three counts for the current user. The
 * post's media is described by type and src together, with type deciding how src is read. Every
 * field is null or 0 until set.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 动态详情
 */
public class NearbyDynamicDetailsBean {

    /**
     * Null until set. All post fields are reached through getInfo(), so callers check it for null
     * first.
     */
    private InfoBean info;

    // 0 / 1 for the current user
    private int follow_count;
    private int collect_count;
    private int like_count;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    /**
     * The post body. It is a static nested class, so it can be built and held without an outer
     * instance.
     */
    public static class InfoBean {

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
         * collection_num, comments_num, praise_num and look_num are independent ints. Nothing here
         * keeps them in step with the outer bean's counts.
         */
        private int collection_num;
        private int comments_num;
        private int praise_num;
        private int look_num;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * For type 1, split the value on ",": "a,b" gives two image entries and a single address
         * gives one. For type 2 the value is used whole. String.split drops trailing empty
         * strings, so "a,b," still gives two entries.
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

        public int getComments_num() {
            return comments_num;
        }

        public void setComments_num(int comments_num) {
            this.comments_num = comments_num;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public int getLook_num() {
            return look_num;
        }

        public void setLook_num(int look_num) {
            this.look_num = look_num;
        }
    }
}
