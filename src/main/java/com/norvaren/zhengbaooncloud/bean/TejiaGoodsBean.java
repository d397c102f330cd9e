/*
 * Holds a configs object plus a goodInfo list of products. ConfigsBean carries an image and three
 * Strings named today, yesterday and tomorrow; GoodInfoBean carries one product with a current and
 * an original price. The accessors only store and return values, with no parsing or ordering, so
 * any sorting or layout of goodInfo is up to the caller.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 今日特价
 */
public class TejiaGoodsBean {

    private ConfigsBean configs;
    private List<GoodInfoBean> goodInfo;

    public ConfigsBean getConfigs() {
        return configs;
    }

    public void setConfigs(ConfigsBean configs) {
        this.configs = configs;
    }

    public List<GoodInfoBean> getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(List<GoodInfoBean> goodInfo) {
        this.goodInfo = goodInfo;
    }

    public static class ConfigsBean {

        private String image;
        /**
         * today, yesterday and tomorrow are independent Strings; nothing here relates them to the
         * device clock or to each other.
         */
        private String today;
        private String yesterday;
        private String tomorrow;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getTomorrow() {
            return tomorrow;
        }

        public void setTomorrow(String tomorrow) {
            this.tomorrow = tomorrow;
        }
    }

    public static class GoodInfoBean {

        private int id;
        private String name;
        /**
         * service is a single String, not a list; splitting it, if needed, is left to the caller.
         */
        private String service;
        /**
         * price and original_price are both Strings, so a discount figure needs both parsed, e.g.
         * "59.00" against "99.00" gives 40.00.
         */
        private String price;
        private String original_price;
        private String goods_image;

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

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }
    }
}
