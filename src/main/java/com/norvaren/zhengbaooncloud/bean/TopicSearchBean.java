/*
 * Describes a group with a name, an image and a down list of DownBean entries. Only DownBean
 * implements Serializable, so it is the list, not the enclosing object, that can be put into a
 * Bundle.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 话题分类 and its topics
 */
public class TopicSearchBean {

    private String name;
    private String label_image;
    private List<DownBean> down;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel_image() {
        return label_image;
    }

    public void setLabel_image(String label_image) {
        this.label_image = label_image;
    }

    public List<DownBean> getDown() {
        return down;
    }

    public void setDown(List<DownBean> down) {
        this.down = down;
    }

    /**
     * passed as a list in a Bundle to TopicSearchFragment
     */
    public static class DownBean implements Serializable {

        private int id;
        private String name;
        /**
         * weigh is an int kept as given; nothing here sorts down by it, so any ordering by weigh
         * must be done by the caller.
         */
        private int weigh;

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

        public int getWeigh() {
            return weigh;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }
    }
}
