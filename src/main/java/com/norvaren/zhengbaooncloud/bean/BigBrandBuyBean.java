/*
 * One brand tile: an int brand id, a title, an image and a nested name object. The brand's name
 * sits one level down, so it is reached through getBrandName().getName(). getBrandName() returns
 * null when no name object was set.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 特大品牌秒购的品牌 (read by BigBrandBuyActivity)
 */
public class BigBrandBuyBean {

    private int brand_id;
    private String title;
    private String image;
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

    /**
     * Holds only the name, wrapped in its own class because the brand name is a nested object
     * here.
     */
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
