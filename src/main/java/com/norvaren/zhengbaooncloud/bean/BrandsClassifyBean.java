/*
 * Describes a two-level category tree. Each big sort has an id, a name, a selection flag and a
 * list of small sorts, and each small sort has an id, a name and an image.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.util.List;

public class BrandsClassifyBean {

    public int bigSortId;
    public String bigSortName;
    public boolean isSelected;

    public List<ListBean> list;

    public static class ListBean {
        public int smallSortId;
        public String smallSortName;
        public String image;

        public ListBean(int smallSortId, String smallSortName, String image) {
            this.smallSortId = smallSortId;
            this.smallSortName = smallSortName;
            this.image = image;
        }
    }
}
