/*
 * Annotation type holding two int constants, BIG_SORT 0 and SMALL_SORT 1.
 */
package com.norvaren.zhengbaooncloud.interfaces;

public @interface ItemType {
    int BIG_SORT = 0;
    int SMALL_SORT = 1;
}
