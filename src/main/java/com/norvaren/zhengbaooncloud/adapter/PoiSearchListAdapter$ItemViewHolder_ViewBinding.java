/*
 * Fills an ordinary result row holder's icon and location text fields from its row view; unbind
 * empties them, and a second unbind throws because target is already null.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class PoiSearchListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PoiSearchListAdapter.ItemViewHolder target;

  public PoiSearchListAdapter$ItemViewHolder_ViewBinding(PoiSearchListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout, since a missing view or wrong type stops construction
    // with an error naming the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'image'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    PoiSearchListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvLocation = null;
  }
}
