/*
 * Looks up the time and content text views for MessageDetailsActivity and assigns them to its
 * fields, searching the window's decor view when given only the activity. unbind clears those
 * fields and its own target reference, so calling it twice throws IllegalStateException.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here at binding time rather than later when the field
    // is used.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
  }
}
