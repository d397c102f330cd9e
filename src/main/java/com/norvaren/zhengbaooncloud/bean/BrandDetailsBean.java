/*
 * Holds one brand page: picture, name, description, a follow flag, and three lists. The lists are
 * new products, hot styles, and categories that each hold their own goods. HotStyleBean adds
 * nothing to NewProductsBean, so both product lists carry the same four fields. ShopBean uses
 * goods_id where those use id. Only ShopBean is Serializable, so a single goods item can be
 * serialized but the page bean cannot.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情
 */
public class BrandDetailsBean {

    private String brand_image;
    private String name;
    private String desc;

    // 0 = not followed, 1 = followed
    private int is_follow;
    /**
     * Each list stays null until it is set, and nothing here replaces null with an empty list.
     */
    private List<NewProductsBean> new_products;
    private List<HotStyleBean> hot_style;
    private List<ShopsBean> shops;

    public String getBrand_image() {
        return brand_image;
    }

    public void setBrand_image(String brand_image) {
        this.brand_image = brand_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public List<NewProductsBean> getNew_products() {
        return new_products;
    }

    public void setNew_products(List<NewProductsBean> new_products) {
        this.new_products = new_products;
    }

    public List<HotStyleBean> getHot_style() {
        return hot_style;
    }

    public void setHot_style(List<HotStyleBean> hot_style) {
        this.hot_style = hot_style;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    /**
     * Id, image, price and original price; the prices stay text, so any comparison or sum needs
     * them parsed first.
     */
    public static class NewProductsBean {

        private int id;
        private String goods_image;
        private String price;
        private String original_price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
     * A hot-style goods of the brand: the same fields as a new product.
     */
    public static class HotStyleBean extends NewProductsBean {
    }

    /**
     * 品牌下的一个分类 and its goods
     */
    public static class ShopsBean {

        /**
         * The category's int id; name is its label and shop is its goods.
         */
        private int cate_id;
        private String name;
        private List<ShopBean> shop;

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }

        /**
         * Has only String and int fields, so declaring Serializable is enough for it to serialize
         * whole.
         */
        public static class ShopBean implements Serializable {

            /**
             * Named goods_id here but id in NewProductsBean, so code that handles both kinds must
             * call the right getter.
             */
            private int goods_id;
            private String goods_image;
            private String price;
            private String original_price;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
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
}
