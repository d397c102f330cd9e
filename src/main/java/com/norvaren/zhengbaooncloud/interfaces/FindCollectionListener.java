/*
 * Callback giving the tapped view and its position for a collect action.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.view.View;

/**
 * Post:发现收藏回调
 */

public interface FindCollectionListener {

    void collection(View v, int position);
}
