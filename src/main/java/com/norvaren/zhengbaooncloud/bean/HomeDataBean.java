/*
 * Models the data of a home label page: the outer class keeps a single list of goods, while
 * LabelsBean, ActListBean, DelicateBean and their inner classes are static nested types that no
 * field of HomeDataBean refers to. Each type is a flat holder with getters and setters and no
 * logic, so values are read back exactly as set. Fields that are never set stay at Java defaults:
 * null for strings, lists and beans, and 0 for ints.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 首页标签页 (HomeRecommendFragment)
 */
public class HomeDataBean {

    /**
     * Null until setGoods is called; callers iterating it must check for null first.
     */
    private List<GoodsBean> goods;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through it
     * changes this bean.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Holds the four values of one goods row; it has no id, so rows cannot be told apart by an
     * identifier from this type alone.
     */
    public static class GoodsBean {

        private String name;
        private String add;
        private String price;
        private String goods_image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdd() {
            return add;
        }

        public void setAdd(String add) {
            this.add = add;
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
    }

    /**
     * Unrelated to HomeDataBean1.LabelsBean despite the same simple name; importing both by simple
     * name in one file will not compile, so one must be written fully qualified.
     */
    public static class LabelsBean {

        private String name;
        private String goods_image;
        private String price;
        private String original_price;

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

    /**
     * ActListBean declares no fields; it only nests GoodInfoBean, which carries an int id plus a
     * name, an image and two text prices.
     */
    public static class ActListBean {

        public static class GoodInfoBean {

            private int id;
            private String name;
            private String goods_image;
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
     * 精选品牌
     */
    public static class DelicateBean {

        private int brand_id;
        private String title;
        private String image;
        /**
         * A nested object rather than a string, so reading the brand name takes two steps,
         * getBrandName().getName(), and the first returns null when no brand was set.
         */
        private BrandNameBean brandName;

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public BrandNameBean getBrandName() {
            return brandName;
        }

        public void setBrandName(BrandNameBean brandName) {
            this.brandName = brandName;
        }

        public static class BrandNameBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
