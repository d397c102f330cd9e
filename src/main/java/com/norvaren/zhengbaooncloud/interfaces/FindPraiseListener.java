/*
 * Callback giving the tapped view and its position for a like action.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.view.View;

/**
 * Post:发现点赞回调
 */

public interface FindPraiseListener {

    void praise(View v, int position);
}
