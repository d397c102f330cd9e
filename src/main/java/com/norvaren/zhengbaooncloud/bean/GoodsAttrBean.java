/*
 * Keeps the price, stock count and stock image for the chosen spec combination, all as strings.
 * stock_num has to be parsed to an int before it can be checked against a wanted quantity.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 选中规格的价格和库存
 */
public class GoodsAttrBean {

    private String price;
    private String stock_num;
    private String stock_img;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getStock_img() {
        return stock_img;
    }

    public void setStock_img(String stock_img) {
        this.stock_img = stock_img;
    }
}
