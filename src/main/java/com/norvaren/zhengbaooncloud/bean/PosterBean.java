/*
 * Holds share poster images and a rule text. Only Images implements Serializable, so a list of
 * images can be stored with Java serialization while PosterBean itself, with its rule, cannot.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分享海报 and the share rule
 */
public class PosterBean {

    private List<Images> images;
    private String rule;

    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    /**
     * cached in ACache as a list
     */
    public static class Images implements Serializable {

        private int id;
        /**
         * The class has only int and String fields, so serialization needs nothing more from it;
         * unset fields read 0 and null.
         */
        private String limage;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLimage() {
            return limage;
        }

        public void setLimage(String limage) {
            this.limage = limage;
        }
    }
}
