/*
 * Holds the zero-price sale page: a banner string and a list of goods entries, each with id, name,
 * price, image and status, all reached through plain getters and setters. Nothing here checks or
 * defaults a value, so strings and the list stay null and id stays 0 until set.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 零元抢购
 */
public class ZeroBuyListBean {

    private String banner;
    /**
     * getList hands back this same list reference and returns null until setList runs, so callers
     * check for null before iterating.
     */
    private List<ListBean> list;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String name;
        /**
         * The price stays text exactly as given; nothing here parses or formats it.
         */
        private String price;
        private String goods_image;

        // "1" = running, "0" = ended
        private String zeroStatus;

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

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getZeroStatus() {
            return zeroStatus;
        }

        public void setZeroStatus(String zeroStatus) {
            this.zeroStatus = zeroStatus;
        }
    }
}
