/*
 * Click callback passing the clicked view and its list position.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.view.View;

public interface PoiSearchListener {
    void click(View view,int postion);
}
