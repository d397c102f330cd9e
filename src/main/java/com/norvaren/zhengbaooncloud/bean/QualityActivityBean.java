/*
 * Holds a goods page built from a header image, a list of brand activities and a list of titles.
 * Each activity carries its own goods list, so the data runs three levels deep:
 * QualityActivityBean, then ActiveImgBean, then GoodInfoBean. All lists are null until set, and
 * the getters return the stored list itself.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 优质好货
 */
public class QualityActivityBean {

    private String image;
    private List<ActiveImgBean> activeImg;
    /**
     * activeImg and activeTitle are separate lists. Nothing here pairs an ActiveTitleBean id with
     * an ActiveImgBean act_id, so any matching between them is done by the caller.
     */
    private List<ActiveTitleBean> activeTitle;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<ActiveImgBean> getActiveImg() {
        return activeImg;
    }

    public void setActiveImg(List<ActiveImgBean> activeImg) {
        this.activeImg = activeImg;
    }

    public List<ActiveTitleBean> getActiveTitle() {
        return activeTitle;
    }

    public void setActiveTitle(List<ActiveTitleBean> activeTitle) {
        this.activeTitle = activeTitle;
    }

    /**
     * 一个品牌活动 and its goods
     */
    public static class ActiveImgBean {

        private int act_id;
        private String brand;
        private String title;
        private String img;

        // 0 = no discount label
        private int discount;
        private List<GoodInfoBean> goodInfo;

        public int getAct_id() {
            return act_id;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * An int, so it holds whole numbers only. An unset value reads 0, which is the no-label
         * case.
         */
        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public List<GoodInfoBean> getGoodInfo() {
            return goodInfo;
        }

        public void setGoodInfo(List<GoodInfoBean> goodInfo) {
            this.goodInfo = goodInfo;
        }

        /**
         * One goods entry of an activity. Because it is nested inside ActiveImgBean, its type name
         * is QualityActivityBean.ActiveImgBean.GoodInfoBean.
         */
        public static class GoodInfoBean {

            private int id;
            private String name;
            private String goods_image;
            /**
             * price and original_price are strings, so comparing them needs parsing. new
             * BigDecimal("59").compareTo(new BigDecimal("99")) is negative. As text, "59" against
             * "99" happens to give the same answer, but "100" sorts before "99".
             */
            private String price;
            private String original_price;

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

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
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
        }
    }

    /**
     * A title entry with only an id and text; unlike an activity, it holds no goods.
     */
    public static class ActiveTitleBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
