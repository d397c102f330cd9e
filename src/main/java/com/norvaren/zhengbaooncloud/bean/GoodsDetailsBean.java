/*
 * Carries one product's detail page: title, prices and stock, images, popularity, a member-level
 * hint, coupon text, several flags, a role notice, the collect state, and lists of collocation
 * items, parameters, services, spec groups, reviews and an HTML body. Flags such as agreement,
 * switchs, is_tax and is_collect are strings, so they are tested with equals("1") and not with ==,
 * and a null flag matches no value. The only client-side state is the check flag on each spec
 * value inside the attr list.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsBean {

    private String title;
    /**
     * price and original_price are strings, so a difference needs both parsed first. For example,
     * "129.00" minus "99.00" gives 30.00.
     */
    private String price;
    private String original_price;
    /**
     * inventory is a string too, and it is a separate field from the per-spec stock_num in
     * GoodsAttrBean.
     */
    private String inventory;
    /**
     * imgs stays null if it is never set, and this class supplies no default image.
     */
    private List<String> imgs;

    // 人气, shown as it is
    private String inc;
    private LevelInfoBean levelInfo;
    /**
     * couponTexe is a single text string and carries no coupon ids or amounts.
     */
    private String couponTexe;

    // "1" = show the agreement
    private String agreement;

    // "1" = show the role notice (mess)
    private String switchs;

    // service names joined by ","
    private String service;

    // "0" = tax included, "1" = not
    private String is_tax;

    // postage text, "" = free shipping
    private String is_mail;
    private String role;
    /**
     * mess is one string here; the switchs flag decides whether it is shown, and this class does
     * not enforce that.
     */
    private String mess;

    // "0" = not collected, "1" = collected
    private String is_collect;
    /**
     * The five lists below are independent, and each stays null until it is set.
     */
    private List<CollocationBean> collocation;
    private List<ParamBean> param;
    private List<ServicesBean> services;
    /**
     * Spec selection is stored only in the check flag of each ValueBean inside these groups, so
     * resetting a selection means clearing check on every value in every group.
     */
    private List<AttrBean> attr;
    /**
     * common has the same fields as GoodsEvaluateListBean but is a separate nested type, so one
     * cannot be passed where the other is expected.
     */
    private List<CommonBean> common;

    // HTML
    private String detail_content;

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

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getInc() {
        return inc;
    }

    public void setInc(String inc) {
        this.inc = inc;
    }

    public LevelInfoBean getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(LevelInfoBean levelInfo) {
        this.levelInfo = levelInfo;
    }

    public String getCouponTexe() {
        return couponTexe;
    }

    public void setCouponTexe(String couponTexe) {
        this.couponTexe = couponTexe;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getSwitchs() {
        return switchs;
    }

    public void setSwitchs(String switchs) {
        this.switchs = switchs;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getIs_tax() {
        return is_tax;
    }

    public void setIs_tax(String is_tax) {
        this.is_tax = is_tax;
    }

    public String getIs_mail() {
        return is_mail;
    }

    public void setIs_mail(String is_mail) {
        this.is_mail = is_mail;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getMess() {
        return mess;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public List<CollocationBean> getCollocation() {
        return collocation;
    }

    public void setCollocation(List<CollocationBean> collocation) {
        this.collocation = collocation;
    }

    public List<ParamBean> getParam() {
        return param;
    }

    public void setParam(List<ParamBean> param) {
        this.param = param;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    public List<AttrBean> getAttr() {
        return attr;
    }

    public void setAttr(List<AttrBean> attr) {
        this.attr = attr;
    }

    public List<CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<CommonBean> common) {
        this.common = common;
    }

    public String getDetail_content() {
        return detail_content;
    }

    public void setDetail_content(String detail_content) {
        this.detail_content = detail_content;
    }

    /**
     * 会员升级提示
     */
    public static class LevelInfoBean {

        /**
         * levelStr, oneDesc and twoDesc are text shown as given; levelStatus is the only numeric
         * field.
         */
        private String levelStr;
        private String oneDesc;
        private String twoDesc;

        // 0-3
        private int levelStatus;

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public String getOneDesc() {
            return oneDesc;
        }

        public void setOneDesc(String oneDesc) {
            this.oneDesc = oneDesc;
        }

        public String getTwoDesc() {
            return twoDesc;
        }

        public void setTwoDesc(String twoDesc) {
            this.twoDesc = twoDesc;
        }

        public int getLevelStatus() {
            return levelStatus;
        }

        /**
         * Stores any int; the 0-3 range noted on the field is not checked here.
         */
        public void setLevelStatus(int levelStatus) {
            this.levelStatus = levelStatus;
        }
    }

    /**
     * A collocation item has only a price and an image, with no id or name.
     */
    public static class CollocationBean {

        private String price;
        private String goods_image;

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

    /**
     * Each entry is one parameter row, held as a key and value string pair.
     */
    public static class ParamBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * This list is separate from the comma-joined service string above, and nothing here keeps the
     * two in step.
     */
    public static class ServicesBean {

        private String title;
        private String desc;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 规格 and its values
     */
    public static class AttrBean {

        private String name;
        private List<ValueBean> value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        public static class ValueBean {

            /**
             * check is local state and defaults to false, so every value starts unselected when a
             * new object is built.
             */
            private int id;
            private String name;

            // local: selected in the spec dialog
            private boolean check;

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

            public boolean isCheck() {
                return check;
            }

            /**
             * Setting one value's check does not clear the others in its group, so code that wants
             * a single choice per group has to clear them itself.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }

    /**
     * 评价
     */
    public static class CommonBean {

        private String name;
        private String headImg;

        // rating, e.g. "4.5"
        private String level;
        /**
         * time is text as given and is not parsed here.
         */
        private String time;
        private String content;
        /**
         * images stays null if it is never set.
         */
        private List<String> images;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
