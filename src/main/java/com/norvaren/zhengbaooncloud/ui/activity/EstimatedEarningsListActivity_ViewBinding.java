/*
 * Finds five views of an EstimatedEarningsListActivity by resource id, stores them in the
 * activity's fields, and later sets those fields back to null. The one-argument constructor passes
 * the window's decor view as the search root to the two-argument constructor, which does every
 * lookup. unbind may run only once per binding, because a second call finds target already null
 * and throws.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EstimatedEarningsListActivity_ViewBinding implements Unbinder {
    private EstimatedEarningsListActivity target;

    public EstimatedEarningsListActivity_ViewBinding(EstimatedEarningsListActivity target) {
        // The search starts at the decor view, so the activity's content view must already contain
        // these ids when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EstimatedEarningsListActivity_ViewBinding(EstimatedEarningsListActivity target, View source) {
        this.target = target;

        // Butterknife's required lookup throws if the id is absent or the view has another class,
        // and it puts the quoted field name in the message.
        target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", MyListView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EstimatedEarningsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind fails at the check above.
        this.target = null;

        target.lvRecord = null;
        target.ivImage = null;
        target.tvNull = null;
        target.rlNull = null;
        target.refreshLayout = null;
    }
}
