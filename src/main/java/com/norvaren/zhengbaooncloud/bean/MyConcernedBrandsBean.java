/*
 * Pairs one followed brand, by int id and name, with a list of GoodslistBean items, each of which
 * carries only an id, a price string and an image.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 关注的品牌 and some of their goods
 */
public class MyConcernedBrandsBean {

    private int brand_id;
    private String brand_name;
    private List<GoodslistBean> goodslist;

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    /**
     * Returns the stored list, not a copy, and null if setGoodslist was never called, so callers
     * check for null before iterating.
     */
    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<GoodslistBean> goodslist) {
        this.goodslist = goodslist;
    }

    /**
     * Static nested, so instances are created as new MyConcernedBrandsBean.GoodslistBean() without
     * an outer brand object.
     */
    public static class GoodslistBean {

        private int id;
        private String price;
        private String goods_image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
}
