/*
 * Models a three-level category tree: a top-level entry with name, description and image holds a
 * list of ChildBeanX, and each of those holds a list of ChildBean. Only the two nested levels
 * implement Serializable, so a second- or third-level node can go into a Bundle or Intent, but a
 * top-level ClassifyBean cannot. Nothing here builds or walks the tree: it is filled through
 * setters and read through getters.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一级分类
 */
public class ClassifyBean {

    private String name;
    private String description;
    private String image;
    /**
     * A child list at any level stays null until it is set, so code that iterates it should check
     * first.
     */
    private List<ChildBeanX> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    public void setChild(List<ChildBeanX> child) {
        this.child = child;
    }

    /**
     * 二级分类, passed in a Bundle to ClassifyTwoFragment
     */
    public static class ChildBeanX implements Serializable {

        /**
         * The nested levels carry an int id and the top level has none, so a top-level entry can
         * be told apart only by its name or its position.
         */
        private int id;
        private String name;
        private String image;
        /**
         * Serializing a ChildBeanX writes this whole list, so every element must be serializable,
         * or Java serialization throws NotSerializableException; ChildBean meets that.
         */
        private List<ChildBean> child;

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

        /**
         * 三级分类
         */
        public static class ChildBean implements Serializable {

            /**
             * This is the leaf level: it has no child list, so the tree ends here.
             */
            private int id;
            private String name;
            private String image;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
