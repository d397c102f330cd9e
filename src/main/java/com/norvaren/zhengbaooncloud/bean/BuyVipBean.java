/*
 * Holds the data for receiving membership: the levels on offer and two int counts of invitations.
 * The counts have getters only, so once filled they cannot be changed through this class. Only
 * level_list can be replaced, through its setter.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 领取会员 (read by ReceiveVipAdapter)
 */
public class BuyVipBean {

    private List<LevelListBean> level_list;
    // invited friends who opened a membership, and invitations already spent on received levels
    private int invite_num;
    private int receive_num;

    public List<LevelListBean> getLevel_list() {
        return level_list;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public int getReceive_num() {
        return receive_num;
    }

    public void setLevel_list(List<LevelListBean> level_list) {
        this.level_list = level_list;
    }

    public static class LevelListBean {

        /**
         * Each level has an int id, a name, a discount as text and an icon.
         */
        private int id;
        private String name;
        private String discount;

        // invitations needed for this level
        private int user_num;
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        /**
         * Returns the needed count; this bean never compares it with invite_num or receive_num, so
         * the code reading it must.
         */
        public int getUser_num() {
            return user_num;
        }

        public void setUser_num(int user_num) {
            this.user_num = user_num;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
