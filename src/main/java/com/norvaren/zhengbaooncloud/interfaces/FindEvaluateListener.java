/*
 * Callback giving the tapped view and its position for a comment action.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.view.View;

/**
 * Post:发现评论回调
 */

public interface FindEvaluateListener {

    void evaluate(View v, int position);
}
