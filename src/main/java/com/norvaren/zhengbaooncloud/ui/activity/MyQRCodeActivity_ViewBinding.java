/*
 * Binds the seven view fields of MyQRCodeActivity by id. Clicks on tv_more and btn_share both go
 * to its onViewClicked(View), which must tell them apart by view id. The two clickable views are
 * also kept in fields here, so unbind() can detach their listeners after setting the activity's
 * fields to null. A second unbind() throws because target is already null.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  /**
   * Held only so unbind() can remove these views' click listeners. Those listeners capture target,
   * so nulling the activity's fields alone would leave them reaching it.
   */
  private View tvMoreView;
  private View btnShareView;

  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    // The untyped lookup is used because the raw View is needed for the listener as well as for
    // the typed field cast on the next line.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Reuses the local view variable; the earlier reference is already kept in tvMoreView.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPager = Utils.findRequiredViewAsType(source, R.id.rl_pager, "field 'rlPager'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.tvNum = null;
    target.tvMore = null;
    target.viewPager = null;
    target.btnShare = null;
    target.rlPager = null;
    target.webView = null;

    // Listeners are detached before the stored view references are dropped, so the captured target
    // cannot be reached through a click.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
