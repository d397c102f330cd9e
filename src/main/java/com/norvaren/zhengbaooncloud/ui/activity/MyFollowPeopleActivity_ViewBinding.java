/*
 * Binds the four views of MyFollowPeopleActivity's layout into its package-private fields, looking
 * them up by view ID under the given root, and clears them again on unbind. Without an explicit
 * root, the window's decor view is searched. A missing view or one of the wrong type makes
 * findRequiredViewAsType throw an exception that names the field.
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

public class MyFollowPeopleActivity_ViewBinding implements Unbinder {
  private MyFollowPeopleActivity target;

  public MyFollowPeopleActivity_ViewBinding(MyFollowPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowPeopleActivity_ViewBinding(MyFollowPeopleActivity target, View source) {
    this.target = target;

    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refresh_listView, "field 'refreshListView'", PullToRefreshListView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowPeopleActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
  }
}
