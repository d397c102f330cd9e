/*
 * Binds CashListActivity's four views from the layout: the pull-to-refresh list and the
 * empty-state image, text and container. unbind() clears them again.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;

public class CashListActivity_ViewBinding implements Unbinder {
  private CashListActivity target;

  public CashListActivity_ViewBinding(CashListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist in the tree with the stated class; otherwise binding throws with the quoted
   * field name in the message.
   */
  public CashListActivity_ViewBinding(CashListActivity target, View source) {
    this.target = target;

    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refresh_listView, "field 'refreshListView'", PullToRefreshListView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CashListActivity target = this.target;
    // A second call finds target null and throws, so unbind() may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's refreshListView is null, which its network callbacks check before
    // they update any views.
    target.refreshListView = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
  }
}
