/*
 * Callback passing the position whose look-more action was triggered.
 */
package com.norvaren.zhengbaooncloud.interfaces;

/**
 * Post:查看更多
 */

public interface LookMoreListener {

    void look(int position);
}
