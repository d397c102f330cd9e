/*
 * Groups goods info under two levels of nesting; neither HomeClassifyDataBean nor GoodsBean
 * declares a field, so the only data carrier is GoodInfoBean.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 首页分类 (labels with goods)
 */
public class HomeClassifyDataBean {

    /**
     * Static nested, so GoodsBean and its inner class can be created without any outer instance,
     * e.g. new HomeClassifyDataBean.GoodsBean.GoodInfoBean().
     */
    public static class GoodsBean {

        public static class GoodInfoBean {

            /**
             * Same five fields as HomeDataBean.ActListBean.GoodInfoBean, but the two are distinct
             * types and cannot be assigned to each other.
             */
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
}
