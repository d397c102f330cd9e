/*
 * Binds the activity's views by resource id and routes clicks on iv_image and iv_back to
 * onViewClicked through DebouncingOnClickListener. The constructor writes straight into the
 * activity's package-private fields and keeps the two clickable views, so unbind can null every
 * field and detach both listeners. A second unbind throws IllegalStateException.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.CustomScrollViewPager;
import com.norvaren.zhengbaooncloud.view.MyListView;
import com.norvaren.zhengbaooncloud.view.MyScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QualityProductsActivitysActivity_ViewBinding implements Unbinder {
  private QualityProductsActivitysActivity target;

  private View view2131296594;

  private View view2131296564;

  @UiThread
  public QualityProductsActivitysActivity_ViewBinding(QualityProductsActivitysActivity target) {
    // Uses the window's decor view as the root to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityProductsActivitysActivity_ViewBinding(final QualityProductsActivitysActivity target,
      View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomScrollViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvActivity = Utils.findRequiredViewAsType(source, R.id.lv_activity, "field 'lvActivity'", MyListView.class);
    // iv_image serves both as the image field and as a click source, so it is looked up once, then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.iv_image, "field 'image'", ImageView.class);
    // The clickable views are kept only so unbind can remove their listeners.
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVisible = Utils.findRequiredViewAsType(source, R.id.ll_visible, "field 'llVisible'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollview.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QualityProductsActivitysActivity target = this.target;
    // target doubles as the bound flag: it is set to null next, so a repeated unbind fails here
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.lvActivity = null;
    target.image = null;
    target.llVisible = null;
    target.llTab = null;
    target.linear = null;
    target.scrollView = null;
    target.refreshLayout = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
