/*
 * Connects the refreshListView field of GoodsEvaluateListActivity to the view
 * R.id.refresh_listView, and clears that field again on unbind.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;

public class GoodsEvaluateListActivity_ViewBinding implements Unbinder {
    private GoodsEvaluateListActivity target;

    public GoodsEvaluateListActivity_ViewBinding(GoodsEvaluateListActivity activity) {
        // Searches from the window's decor view, so the whole activity layout is covered.
        this(activity, activity.getWindow().getDecorView());
    }

    public GoodsEvaluateListActivity_ViewBinding(GoodsEvaluateListActivity target, View source) {
        this.target = target;
        // Fails with an exception naming the field if the view is missing or is not a
        // PullToRefreshListView.
        target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refresh_listView, "field 'refreshListView'", PullToRefreshListView.class);
    }

    @Override
    public void unbind() {
        GoodsEvaluateListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind reaches the exception above.
        this.target = null;
        target.refreshListView = null;
    }
}
