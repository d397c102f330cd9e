package com.norvaren.zhengbaooncloud.interfaces;

/**
 * The sort state of a goods list: by popularity, price or discount, each ascending or descending.
 */
public enum SortEnum {
    POPULARITY_ASC,
    POPULARITY_DESC,
    PRICE_ASC,
    PRICE_DESC,
    DISCOUNT_ASC,
    DISCOUNT_DESC
}
