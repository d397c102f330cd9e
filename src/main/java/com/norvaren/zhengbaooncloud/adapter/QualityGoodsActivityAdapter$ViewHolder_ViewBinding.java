/*
 * Binds the row views of a QualityGoodsActivityAdapter.ViewHolder in ButterKnife's generated
 * style. The constructor looks up six views by id in the given row view and stores each one in the
 * matching holder field. unbind nulls those fields and can run only once per binding.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.rd.PageIndicatorView;

public class QualityGoodsActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QualityGoodsActivityAdapter.ViewHolder target;

  public QualityGoodsActivityAdapter$ViewHolder_ViewBinding(QualityGoodsActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QualityGoodsActivityAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call is detected.
    this.target = null;

    target.viewPager = null;
    target.tvTitle = null;
    target.pageIndicatorView = null;
    target.tvDes = null;
    target.tvDiscount = null;
    target.rlActivity = null;
  }
}
