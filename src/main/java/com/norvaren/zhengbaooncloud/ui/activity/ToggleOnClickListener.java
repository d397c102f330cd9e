/*
 * Expands or collapses the helper list when its footer text is tapped, acting only when the
 * activity's peopleList has entries.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;

class ToggleOnClickListener implements View.OnClickListener {
    final ZeroBuyGoodsDetailsCallback callback;

    ToggleOnClickListener(ZeroBuyGoodsDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback.activity.peopleList != null && callback.activity.peopleList.size() > 0) {
            // An adapter count of exactly 2 means the short view: it passes the full list size to
            // addItemNum and sets the footer to 点击收起; any other count passes 2 and sets 点击展开.
            if (callback.activity.myAssitancePeopleAdapter.getCount() == 2) {
                callback.activity.myAssitancePeopleAdapter.addItemNum(callback.activity.peopleList.size());
                callback.activity.tvOpen.setText("点击收起");
                callback.activity.myAssitancePeopleAdapter.notifyDataSetChanged();
            } else {
                callback.activity.myAssitancePeopleAdapter.addItemNum(2);
                callback.activity.tvOpen.setText("点击展开");
                callback.activity.myAssitancePeopleAdapter.notifyDataSetChanged();
            }
        }
    }
}
