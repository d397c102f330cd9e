/*
 * Holds the user's team for one type: a count, a title and a list of members. Only the member type
 * implements Serializable. Because it is a static nested class it holds no hidden reference to the
 * outer bean, so a member can be serialized on its own even though MyTeamBean itself cannot.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的团队 by type
 */
public class MyTeamBean {

    /**
     * Kept apart from userInfo and set separately, so nothing here makes it equal userInfo.size().
     */
    private int count;
    private String title;
    private List<UserInfoBean> userInfo;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UserInfoBean> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<UserInfoBean> userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 团队成员, passed through the Intent to MyTeamMemberDetailsActivity
     */
    public static class UserInfoBean implements Serializable {

        /**
         * Every field is an int or a String, and both serialize, so the whole member survives Java
         * serialization.
         */
        private int userId;
        private String nickname;
        private String headImg;

        // "" = no level badge
        private String userLevel;

        // e.g. "团队:12人"
        private String teamNum;
        /**
         * Kept as a String, unlike the int addtime of the praise rows, so no number-to-text
         * conversion happens here.
         */
        private String time;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        public String getTeamNum() {
            return teamNum;
        }

        public void setTeamNum(String teamNum) {
            this.teamNum = teamNum;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
