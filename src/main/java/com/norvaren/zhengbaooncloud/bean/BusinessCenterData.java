/*
 * Holds the merchant-centre payload: a description, an assets block and a team block whose figures
 * are all text, an int order status, and a list of entry tiles. The outer object only keeps
 * references to its three nested types. Each getter returns whatever was last set, or null for an
 * object or list that was never set. Every number except orderStatus is a String such as "1.00" or
 * "0", so callers must parse it before doing arithmetic.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 商家中心对象
 */
public class BusinessCenterData {

    /**
     * desc : 您还未成为商户,请申请
     * assets : {"balance":"1.00","todayYu":"0.00","monthYu":"0.00","monthBen":"0.00","countBen":"0.00"}
     * team : {"all":"0","bus":"0","mer":"0","fans":"0","tou":"0"}
     * orderStatus : 0
     * through : [{"title":"添加商品","app_url":"add_list","name":"addedWhite","img":"sc3.png","url":"sc2"},{"title":"添加优惠券","app_url":"test2","name":"addedWhite","img":"yhi.png","url":"sc2"},{"title":"收银台","app_url":"tab2","name":"scanPaper","img":"sc1.png","url":"sc3"}]
     */

    private String desc;
    /**
     * Stays null until setAssets is called, so getAssets().getBalance() throws a
     * NullPointerException when the assets block was never set.
     */
    private AssetsBean assets;
    private TeamBean team;
    /**
     * A primitive int, so an unset status reads 0. That is also the sample value, so the two cases
     * cannot be told apart.
     */
    private int orderStatus;
    /**
     * Entries keep the order in which the list was built, and the sample has three tiles. The list
     * is null until set, so check it before iterating.
     */
    private List<ThroughBean> through;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public AssetsBean getAssets() {
        return assets;
    }

    public void setAssets(AssetsBean assets) {
        this.assets = assets;
    }

    public TeamBean getTeam() {
        return team;
    }

    public void setTeam(TeamBean team) {
        this.team = team;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<ThroughBean> getThrough() {
        return through;
    }

    public void setThrough(List<ThroughBean> through) {
        this.through = through;
    }

    /**
     * Five money figures held as decimal text with two places in the sample, as in "1.00". new
     * BigDecimal(getBalance()) reads such a value exactly.
     */
    public static class AssetsBean {
        /**
         * balance : 1.00 可用余额
         * todayYu : 0.00 今日预估
         * monthYu : 0.00 月收益预估
         * monthBen : 0.00 月成交
         * countBen : 0.00 累计成交
         */

        private String balance;
        private String todayYu;
        private String monthYu;
        private String monthBen;
        private String countBen;

        public String getTodayYu() {
            return todayYu;
        }

        public void setTodayYu(String todayYu) {
            this.todayYu = todayYu;
        }

        public String getMonthYu() {
            return monthYu;
        }

        public void setMonthYu(String monthYu) {
            this.monthYu = monthYu;
        }

        public String getMonthBen() {
            return monthBen;
        }

        public void setMonthBen(String monthBen) {
            this.monthBen = monthBen;
        }

        public String getCountBen() {
            return countBen;
        }

        public void setCountBen(String countBen) {
            this.countBen = countBen;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }

    /**
     * Five counts held as text such as "0". Integer.parseInt is needed before summing, and it
     * throws NumberFormatException on null or an empty value.
     */
    public static class TeamBean {
        /**
         * all : 0 总人数
         * bus : 0 商家人数
         * mer : 0 会员数
         * fans : 0 粉丝数
         * tou : 0 头条粉丝
         */

        private String all;
        private String bus;
        private String mer;
        private String fans;
        private String tou;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getBus() {
            return bus;
        }

        public void setBus(String bus) {
            this.bus = bus;
        }

        public String getMer() {
            return mer;
        }

        public void setMer(String mer) {
            this.mer = mer;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getTou() {
            return tou;
        }

        public void setTou(String tou) {
            this.tou = tou;
        }
    }

    /**
     * One entry tile, where app_url and url are separate fields. In the sample the first two tiles
     * share the name "addedWhite" and the url "sc2", so neither field identifies a tile on its
     * own.
     */
    public static class ThroughBean {
        /**
         * title : 添加商品
         * app_url : add_list
         * name : addedWhite
         * img : sc3.png
         * url : sc2
         */

        private String title;
        private String app_url;
        private String name;
        /**
         * Holds a bare file name such as "sc3.png", not a full address.
         */
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
