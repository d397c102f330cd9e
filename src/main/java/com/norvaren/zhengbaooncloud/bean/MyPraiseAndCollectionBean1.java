/*
 * Holds one like-or-collection record as flat fields: record id, two user ids, an item id and its
 * text, comment links, status numbers, a time, a nickname, avatar and gif, and three int tags.
 * Every int field reads 0 until set and every String reads null. A missing value and a real 0
 * therefore look the same.
 */
package com.norvaren.zhengbaooncloud.bean;

public class MyPraiseAndCollectionBean1 {

    /**
     * info_id : 73
     * info
     * id : 55
     * user_id : 1  用户ID
     * found_comment_id : 0
     * found_comment_uid : 0
     * status : 0
     * look : 1
     * addtime
     * is_del : 1
     * like_collect : 1
     * info_uid : 23
     * nickname
     * avatar_url
     * gif
     * likeTag : 0
     * commentTag : 0
     * collectionTag : 0
     */
    private String info;
    /**
     * Record id. The sample gives 55 here while info_id is 73, so the two ids must not be swapped.
     */
    private int id;
    private int user_id;
    /**
     * A comment id and its user id, both 0 in the sample; a 0 here is the same as never set.
     */
    private int found_comment_id;
    private int found_comment_uid;
    private int status;
    private int look;
    /**
     * A time held as an int; values above 2147483647 do not fit.
     */
    private int addtime;
    private int is_del;
    private int like_collect;
    /**
     * A second user id next to user_id. The sample has 23 here and 1 there, so the two are
     * distinct.
     */
    private int info_uid;
    private String nickname;
    private String avatar_url;
    private String gif;

    /**
     * likeTag, commentTag and collectionTag are plain ints, all 0 in the sample, and their setters
     * store any int unchanged.
     */
    private int likeTag;

    private int commentTag;
    private int collectionTag;

    /**
     * Item id as an int, separate from info, which holds text. The sample pairs info_id 73 with
     * record id 55.
     */
    private int info_id;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public int getInfo_uid() {
        return info_uid;
    }

    public void setInfo_uid(int info_uid) {
        this.info_uid = info_uid;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public int getLikeTag() {
        return likeTag;
    }

    public void setLikeTag(int likeTag) {
        this.likeTag = likeTag;
    }

    public int getCommentTag() {
        return commentTag;
    }

    public void setCommentTag(int commentTag) {
        this.commentTag = commentTag;
    }

    public int getCollectionTag() {
        return collectionTag;
    }

    public void setCollectionTag(int collectionTag) {
        this.collectionTag = collectionTag;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getLike_collect() {
        return like_collect;
    }

    public void setLike_collect(int like_collect) {
        this.like_collect = like_collect;
    }
}
