/*
 * Holds the whole home screen payload: a shop name and image strings, one SpecialBean, and lists
 * of top categories, titles, zero_list entries, banners, categories and labels. Each nested type
 * is a static holder with accessors only, so nothing is validated, copied or derived, and getters
 * hand back the stored references. Only LabelsBean implements Serializable; the outer class and
 * the other nested types do not, so they cannot be written through Java serialization.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页
 */
public class HomeDataBean1 {

    /**
     * shopName and the three image fields are independent strings; nothing here links an image to
     * a list entry.
     */
    private String shopName;
    private String index_image;
    private String act_image;
    private String brand_image;
    /**
     * A single object, not a list; it is null until set, so getSpecial().getPrice() throws
     * NullPointerException when no special was provided.
     */
    private SpecialBean special;
    /**
     * Every list field starts as null rather than empty; check for null before calling size() or
     * iterating.
     */
    private List<TopBean> top;

    // titles of the 特价, 优质好货 and 大牌秒购 entries
    private List<String> titleInfo;
    private List<ZeroListBean> zero_list;
    private List<BannerBean> banner;
    private List<CategoryBean> category;
    private List<LabelsBean> labels;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public String getAct_image() {
        return act_image;
    }

    public void setAct_image(String act_image) {
        this.act_image = act_image;
    }

    public String getBrand_image() {
        return brand_image;
    }

    public void setBrand_image(String brand_image) {
        this.brand_image = brand_image;
    }

    public SpecialBean getSpecial() {
        return special;
    }

    public void setSpecial(SpecialBean special) {
        this.special = special;
    }

    /**
     * Like the other list getters, this returns the stored list, so edits made through it are seen
     * by every holder of this bean.
     */
    public List<TopBean> getTop() {
        return top;
    }

    public void setTop(List<TopBean> top) {
        this.top = top;
    }

    public List<String> getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(List<String> titleInfo) {
        this.titleInfo = titleInfo;
    }

    public List<ZeroListBean> getZero_list() {
        return zero_list;
    }

    public void setZero_list(List<ZeroListBean> zero_list) {
        this.zero_list = zero_list;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    /**
     * SpecialBean keeps price, original_price and image as text; no discount is derived from the
     * two prices.
     */
    public static class SpecialBean {

        private String price;
        private String original_price;
        private String image;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * 一级分类 of the home grid
     */
    public static class TopBean {

        /**
         * TopBean and ChildBean form a two-level tree: each top entry carries its own name and
         * image plus a list of children, and that list may itself be null.
         */
        private String name;
        private String image;
        private List<ChildBean> child;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public static class ChildBean {

            private String name;
            private String image;
            /**
             * category_ids and brand_ids are single strings; this class does not split or parse
             * them into separate ids.
             */
            private String category_ids;
            private String brand_ids;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getCategory_ids() {
                return category_ids;
            }

            public void setCategory_ids(String category_ids) {
                this.category_ids = category_ids;
            }

            public String getBrand_ids() {
                return brand_ids;
            }

            public void setBrand_ids(String brand_ids) {
                this.brand_ids = brand_ids;
            }
        }
    }

    public static class ZeroListBean {

        private int id;
        private String goods_image;
        private String price;

        // 1 = running, 0 = ended
        private int zeroStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        /**
         * Returns 0 when the status was never set, which under the mapping on the field reads the
         * same as ended; a value other than 0 or 1 is passed through unchanged.
         */
        public int getZeroStatus() {
            return zeroStatus;
        }

        public void setZeroStatus(int zeroStatus) {
            this.zeroStatus = zeroStatus;
        }
    }

    /**
     * Three plain strings per banner; url and note are returned as set, with no check that url is
     * well formed.
     */
    public static class BannerBean {

        private String image;
        private String url;
        private String note;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    /**
     * 商品分页的标签
     */
    public static class CategoryBean {

        /**
         * The int id defaults to 0, so a category without an id cannot be told apart from one
         * whose id is 0.
         */
        private int id;
        private String name;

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
    }

    /**
     * 推荐商品, passed in a Bundle to HomeRecommendFragment
     */
    public static class LabelsBean implements Serializable {

        /**
         * No serialVersionUID is declared, so Java computes one from the class shape, and adding,
         * removing or retyping a field changes it. All seven fields are an int or Strings, which
         * serialize as is; a new field of a non-serializable type would make writing fail with
         * NotSerializableException.
         */
        private int id;
        private String name;
        private String add;
        private String inc;
        private String price;
        private String original_price;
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

        public String getAdd() {
            return add;
        }

        public void setAdd(String add) {
            this.add = add;
        }

        public String getInc() {
            return inc;
        }

        public void setInc(String inc) {
            this.inc = inc;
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

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }
    }
}
