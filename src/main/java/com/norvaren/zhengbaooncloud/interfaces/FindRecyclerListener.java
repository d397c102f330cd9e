/*
 * Callback giving the clicked view and its position for an item tap.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.view.View;

/**
 * Post:发现item回调
 */

public interface FindRecyclerListener {

    void onClick(View v, int position);
}
