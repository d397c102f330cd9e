/*
 * Connects the five view fields of MyPointsActivity to their layout views by id, and sets them to
 * null again in unbind(). The one-argument constructor searches the activity window's decor view.
 * unbind() may run only once: a second call finds target null and throws IllegalStateException.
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

public class MyPointsActivity_ViewBinding implements Unbinder {
  private MyPointsActivity target;

  public MyPointsActivity_ViewBinding(MyPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPointsActivity_ViewBinding(MyPointsActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view has
    // another type, so layout ids and field types must stay in step.
    target.tvPointsNum = Utils.findRequiredViewAsType(source, R.id.tv_points_num, "field 'tvPointsNum'", TextView.class);
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refresh_listView, "field 'refreshListView'", PullToRefreshListView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyPointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() fail fast instead of nulling fields twice.
    this.target = null;

    target.tvPointsNum = null;
    target.refreshListView = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
  }
}
