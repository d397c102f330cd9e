/*
 * Holds the page for buying membership: the current level id, the level end date as text, a list
 * of RedPackageListBean entries and the durations on offer. Each LeveltimeUserBean is one option
 * with an int id, a name, a price and a description. Its price is kept as text.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 购买会员页
 */
public class BuyVipBean1 {

    private int level_id;
    /**
     * Stored as text; nothing here parses it as a date.
     */
    private String level_end_time_date;
    /**
     * Typed as RedPackageListBean from the same package and returned as it is; it stays null until
     * set.
     */
    private List<RedPackageListBean> couponred_list;
    private List<LeveltimeUserBean> leveltime_user;

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getLevel_end_time_date() {
        return level_end_time_date;
    }

    public void setLevel_end_time_date(String level_end_time_date) {
        this.level_end_time_date = level_end_time_date;
    }

    public List<RedPackageListBean> getCouponred_list() {
        return couponred_list;
    }

    public void setCouponred_list(List<RedPackageListBean> couponred_list) {
        this.couponred_list = couponred_list;
    }

    public List<LeveltimeUserBean> getLeveltime_user() {
        return leveltime_user;
    }

    public void setLeveltime_user(List<LeveltimeUserBean> leveltime_user) {
        this.leveltime_user = leveltime_user;
    }

    public static class LeveltimeUserBean {

        /**
         * Identifies the chosen option, while the price beside it stays text and must be parsed
         * before any arithmetic.
         */
        private int id;
        private String name;
        private String price;
        private String des;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }
}
