/*
 * Four alignment values, each carrying a layout sign: 1 for LEFT and TOP, -1 for RIGHT and BOTTOM.
 */
package com.norvaren.zhengbaooncloud;

/**
 * 枚举 对应方向变量
 */
public enum Alig {
    LEFT ( 1 ),
    RIGHT (- 1),
    TOP (1),
    BOTTOM (- 1);

    public int layoutDirection;

    Alig ( int layoutDirection ) {
        this.layoutDirection = layoutDirection;
    }


}
