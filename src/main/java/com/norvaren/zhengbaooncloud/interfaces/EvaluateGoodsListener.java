/*
 * Single callback receiving the clicked list position for an evaluation.
 */
package com.norvaren.zhengbaooncloud.interfaces;

/**
 * Post:评价
 */

public interface EvaluateGoodsListener {

    void onClick(int position);
}
