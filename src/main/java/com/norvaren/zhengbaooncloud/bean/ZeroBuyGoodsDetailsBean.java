/*
 * Carries one product's details: an InfoBean for the product, an is_receive state, sharing data in
 * position and urlinfo, the userzero_ fields, a list of UserzeroLogBean entries and a rult list of
 * Strings. Each accessor only stores or returns its field, so what each is_receive or position
 * value means is decided by the code that reads it. Lists come back by reference and may be null
 * when unset.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 零元抢购商品详情
 */
public class ZeroBuyGoodsDetailsBean {

    private InfoBean info;

    // 0-6, see ZeroBuyGoodsDetailsCallback
    private int is_receive;

    // share kind: "1" = WeChat, "2" = mini program
    private String position;
    /**
     * message is a plain String beside is_receive; nothing here ties a particular message to a
     * particular state.
     */
    private String message;
    private UrlinfoBean urlinfo;
    /**
     * userzero_money and userzero_price are Strings while userzero_count is an int, so any ratio
     * between the first two needs both parsed, e.g. "3.00" over "10.00" gives 0.3.
     */
    private String userzero_money;
    private String userzero_price;
    private int userzero_count;
    /**
     * endtime_date is a String with no format enforced, so anything computed from it, such as a
     * countdown, requires the caller to parse it.
     */
    private String endtime_date;
    private List<UserzeroLogBean> userzero_log;
    /**
     * rult holds one String per entry, in the order the list was stored.
     */
    private List<String> rult;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UrlinfoBean getUrlinfo() {
        return urlinfo;
    }

    public void setUrlinfo(UrlinfoBean urlinfo) {
        this.urlinfo = urlinfo;
    }

    public String getUserzero_money() {
        return userzero_money;
    }

    public void setUserzero_money(String userzero_money) {
        this.userzero_money = userzero_money;
    }

    public String getUserzero_price() {
        return userzero_price;
    }

    public void setUserzero_price(String userzero_price) {
        this.userzero_price = userzero_price;
    }

    public int getUserzero_count() {
        return userzero_count;
    }

    public void setUserzero_count(int userzero_count) {
        this.userzero_count = userzero_count;
    }

    public String getEndtime_date() {
        return endtime_date;
    }

    public void setEndtime_date(String endtime_date) {
        this.endtime_date = endtime_date;
    }

    public List<UserzeroLogBean> getUserzero_log() {
        return userzero_log;
    }

    public void setUserzero_log(List<UserzeroLogBean> userzero_log) {
        this.userzero_log = userzero_log;
    }

    public List<String> getRult() {
        return rult;
    }

    public void setRult(List<String> rult) {
        this.rult = rult;
    }

    public static class InfoBean {

        private String name;
        private String zero_title;
        private String zero_image;

        // "1" = share to WeChat, "2" = share H5
        private String zero_type;
        /**
         * buy_count is a String although zero_num is an int, so comparing the two needs buy_count
         * parsed first, e.g. "12" against 20.
         */
        private String buy_count;
        private String price;
        private String service;
        /**
         * goods_images is returned by reference and may be null or empty, so callers should check
         * for both before showing images.
         */
        private List<String> goods_images;
        private int zero_num;
        /**
         * detail_content is one String; any markup inside it is passed through untouched here.
         */
        private String detail_content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZero_title() {
            return zero_title;
        }

        public void setZero_title(String zero_title) {
            this.zero_title = zero_title;
        }

        public String getZero_image() {
            return zero_image;
        }

        public void setZero_image(String zero_image) {
            this.zero_image = zero_image;
        }

        public String getZero_type() {
            return zero_type;
        }

        public void setZero_type(String zero_type) {
            this.zero_type = zero_type;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public List<String> getGoods_images() {
            return goods_images;
        }

        public void setGoods_images(List<String> goods_images) {
            this.goods_images = goods_images;
        }

        public int getZero_num() {
            return zero_num;
        }

        public void setZero_num(int zero_num) {
            this.zero_num = zero_num;
        }

        public String getDetail_content() {
            return detail_content;
        }

        public void setDetail_content(String detail_content) {
            this.detail_content = detail_content;
        }
    }

    /**
     * Holds a title and a url as Strings; neither is checked, so an empty or malformed url reaches
     * whatever code opens it.
     */
    public static class UrlinfoBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One log entry with a display name and an avatar URL String; entries keep whatever order the
     * list was stored in.
     */
    public static class UserzeroLogBean {

        private String nickname;
        private String avatar_url;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }
    }
}
