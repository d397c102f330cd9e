/*
 * Binds and unbinds the view fields of MyTeamFragment. The constructor looks up each view by id in
 * source and assigns it to the fragment's field, and unbind sets every one of those fields back to
 * null. target is cleared before the fields, so a second unbind throws IllegalStateException.
 * MyTeamFragment's response callback relies on this clearing and checks refreshLayout and tvNum
 * for null to skip updates once the view is gone.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamFragment_ViewBinding implements Unbinder {
  private MyTeamFragment target;

  public MyTeamFragment_ViewBinding(MyTeamFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another type;
    // the quoted field name is used in that failure message.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvRole = null;
    target.ll = null;
    target.recyclerView = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
    target.refreshLayout = null;
  }
}
