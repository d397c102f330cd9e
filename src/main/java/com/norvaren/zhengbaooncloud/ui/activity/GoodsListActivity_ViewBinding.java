/*
 * Binds the single list view of a GoodsListActivity into its listView field, failing if the source
 * view lacks that id or it is not a ListView; unbind, which may run only once, sets the field back
 * to null.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
    private GoodsListActivity target;

    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        GoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind call throws.
        this.target = null;

        target.listView = null;
    }
}
