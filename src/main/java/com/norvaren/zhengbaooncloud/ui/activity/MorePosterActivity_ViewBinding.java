/*
 * Binds MorePosterActivity's recyclerView field to the view with id recyclerView, searching the
 * window's decor view when only the activity is given. unbind nulls that field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class MorePosterActivity_ViewBinding implements Unbinder {
  private MorePosterActivity target;

  @UiThread
  public MorePosterActivity_ViewBinding(MorePosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePosterActivity_ViewBinding(MorePosterActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
