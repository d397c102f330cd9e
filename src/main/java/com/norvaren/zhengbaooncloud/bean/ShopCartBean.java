/*
 * Holds a cart as a car list of CarBean rows plus a labels list of LabelsBean items, both with
 * plain accessors. Each CarBean mixes reply values (id, goods_id, num, the two status ints and a
 * nested GoodInfoBean) with three booleans that start false and change only through setters.
 * Nothing here derives those booleans from the status codes, so code building the list must set
 * check, choosed and edit itself.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 购物车 and the goods recommended under it
 */
public class ShopCartBean {

    private List<CarBean> car;
    private List<LabelsBean> labels;

    public List<CarBean> getCar() {
        return car;
    }

    public void setCar(List<CarBean> car) {
        this.car = car;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public static class CarBean {

        private int id;
        private int goods_id;
        /**
         * num is an int with no bound here; nothing stops zero or a negative value, so quantity
         * limits must be enforced by the caller.
         */
        private int num;

        // 0 = out of stock
        private int stockStatus;

        // 0 = off the shelf
        private int goodStatus;
        /**
         * goodInfo may be null when unset, so code reading title or price from it should check it
         * first.
         */
        private GoodInfoBean goodInfo;

        // local: ticked for checkout or delete
        private boolean choosed;

        // local: the row cannot be ticked
        private boolean check;

        // local: edit mode
        private boolean edit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getStockStatus() {
            return stockStatus;
        }

        public void setStockStatus(int stockStatus) {
            this.stockStatus = stockStatus;
        }

        public int getGoodStatus() {
            return goodStatus;
        }

        public void setGoodStatus(int goodStatus) {
            this.goodStatus = goodStatus;
        }

        public GoodInfoBean getGoodInfo() {
            return goodInfo;
        }

        public void setGoodInfo(GoodInfoBean goodInfo) {
            this.goodInfo = goodInfo;
        }

        public boolean isChoosed() {
            return choosed;
        }

        /**
         * Only stores the flag; no total, count or select-all state is updated here.
         */
        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check and choosed are independent; setting check to true does not clear choosed, so a
         * blocked row stays ticked unless the caller also clears it.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        /**
         * Product snapshot for one cart row. price is a String, so a line total needs it parsed
         * and multiplied by num, e.g. "12.50" with num 2 gives 25.00.
         */
        public static class GoodInfoBean {

            private String title;
            private String price;
            private String attr;
            private String goods_image;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }
        }
    }

    /**
     * Holds one recommended item with its own id; unlike CarBean it has no quantity, no status
     * codes and no local flags.
     */
    public static class LabelsBean {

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
