/*
 * Callback giving the tapped view and its position for a share action.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.view.View;

/**
 * Post:发现分享回调
 */

public interface FindShareListener {

    void share(View v, int position);
}
