/*
 * Callbacks for updating, increasing or decreasing a cart row's quantity, or deleting that row,
 * keyed by position.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.view.View;

public interface EditShopCartNumListener {
    void doUpdate(int position,View v,boolean isShow);
    void doIncrease(int position,View v,boolean isShow);
    void doDecrease(int position,View v,boolean isShow);
    void childDelete(int position);
}
