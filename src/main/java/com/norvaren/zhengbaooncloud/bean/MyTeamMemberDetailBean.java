/*
 * Holds a team member's orders: a total count and a list of order rows, each with a nickname,
 * avatar, level, order status and time. Both classes are plain mutable holders; their lists and
 * strings are null and their ints 0 until set.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 团队成员的订单
 */
public class MyTeamMemberDetailBean {

    /**
     * Set separately from info, so it need not match the list length.
     */
    private int count;
    private List<InfoBean> info;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {

        private String nickname;
        private String headImg;
        private String userLevel;

        // 0 = not settled yet
        private int orderStatus;
        private String time;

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

        /**
         * Because 0 means not settled and an int field starts at 0, a row whose status was never
         * set reads as not settled.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
