/*
 * Models a two-level tree: a top entry with an id and a name, and a down list of DownBean children
 * with the same two fields. The children lack the check flag that ThemeClassifyBean has, so their
 * selection state must be kept elsewhere. down may be null when unset.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

/**
 * 兴趣标签 and its sub-labels
 */
public class ThemeClassifyOneBean {

    private int id;
    private String name;
    private List<DownBean> down;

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

    public List<DownBean> getDown() {
        return down;
    }

    public void setDown(List<DownBean> down) {
        this.down = down;
    }

    public static class DownBean {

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
}
