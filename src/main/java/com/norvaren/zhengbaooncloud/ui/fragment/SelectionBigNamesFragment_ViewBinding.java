/*
 * Binds SelectionBigNamesFragment's gvGoodsList to the MyGridView with id gv_goods_list in the
 * given layout. unbind sets it back to null, and a second unbind throws IllegalStateException.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;

public class SelectionBigNamesFragment_ViewBinding implements Unbinder {
  private SelectionBigNamesFragment target;

  public SelectionBigNamesFragment_ViewBinding(SelectionBigNamesFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a MyGridView.
    target.gvGoodsList = Utils.findRequiredViewAsType(source, R.id.gv_goods_list, "field 'gvGoodsList'", MyGridView.class);
  }

  @Override
  public void unbind() {
    SelectionBigNamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvGoodsList = null;
  }
}
