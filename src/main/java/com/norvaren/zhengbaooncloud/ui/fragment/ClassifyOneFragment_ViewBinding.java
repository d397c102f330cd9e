/*
 * Binds ClassifyOneFragment's list, frame and reload views by id and routes debounced reload
 * clicks to onViewClicked. unbind clears those fields and the listener, and it may run only once.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class ClassifyOneFragment_ViewBinding implements Unbinder {
  private ClassifyOneFragment target;

  private View llReloadView;

  public ClassifyOneFragment_ViewBinding(final ClassifyOneFragment target, View source) {
    this.target = target;

    target.lvClassifyOne = Utils.findRequiredViewAsType(source, R.id.lv_classify_one, "field 'lvClassifyOne'", ListView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // One lookup serves both the llReload field and the click listener. The view is kept in
    // llReloadView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onViewClicked'");
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    llReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyOneFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvClassifyOne = null;
    target.frameLayout = null;
    target.llReload = null;

    llReloadView.setOnClickListener(null);
    llReloadView = null;
  }
}
