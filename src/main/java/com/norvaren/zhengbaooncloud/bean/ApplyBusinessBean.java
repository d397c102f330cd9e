/*
 * Holds the state of a merchant application: its id and status as text codes, a free-text message,
 * the store class with its price and rules, and a list of privileges. Only Active is Serializable.
 * The outer bean and StoreClassBean are not, so they cannot be written out by Java serialization.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商户申请状态
 */
public class ApplyBusinessBean {

    // "0" = no application yet
    private String id;

    // "0" pending, "2" passed (pay the fee), "3" refused
    private String status;
    /**
     * Kept as the text given; nothing here parses it.
     */
    private String store_mess;
    private StoreClassBean store_class;
    /**
     * Stays null until it is set, and getActive returns it as it is, without substituting an empty
     * list.
     */
    private List<Active> active;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStore_mess() {
        return store_mess;
    }

    public void setStore_mess(String store_mess) {
        this.store_mess = store_mess;
    }

    public StoreClassBean getStore_class() {
        return store_class;
    }

    public void setStore_class(StoreClassBean store_class) {
        this.store_class = store_class;
    }

    public List<Active> getActive() {
        return active;
    }

    public void setActive(List<Active> active) {
        this.active = active;
    }

    /**
     * Price and rules are both plain text, so the price needs parsing before any arithmetic.
     */
    public static class StoreClassBean {

        private String price;
        private String rules;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRules() {
            return rules;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }
    }

    /**
     * 商户特权, passed as a list through the Intent
     */
    public static class Active implements Serializable {

        private String title;
        private String image;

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
    }
}
