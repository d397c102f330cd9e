/*
 * Carries the data for the distributor page: a list of message lines, two money amounts kept as
 * strings, and a list of goods with id, name, price and image. It is a plain container with no
 * logic, so parsing the amounts and handling null lists fall to the caller.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 成为分销商: rules, progress and goods
 */
public class DistributionGoodsBean {

    /**
     * mess here is a list of separate lines, unlike GoodsDetailsBean's mess, which is one string.
     */
    private List<String> mess;
    /**
     * porert_money and distributor_money are strings, so compare them only after parsing: as text,
     * "9" sorts after "10".
     */
    private String porert_money;
    private String distributor_money;
    private List<ListBean> list;

    public List<String> getMess() {
        return mess;
    }

    public void setMess(List<String> mess) {
        this.mess = mess;
    }

    public String getPorert_money() {
        return porert_money;
    }

    public void setPorert_money(String porert_money) {
        this.porert_money = porert_money;
    }

    public String getDistributor_money() {
        return distributor_money;
    }

    public void setDistributor_money(String distributor_money) {
        this.distributor_money = distributor_money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The goods price is also a string and needs parsing before any arithmetic.
         */
        private int id;
        private String name;
        private String price;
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
