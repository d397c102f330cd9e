/*
 * Callback giving the tapped view and its position for a follow action.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.view.View;

/**
 * Post:发现关注回调
 */

public interface FindFollowListener {

    void follow(View v, int position);
}
