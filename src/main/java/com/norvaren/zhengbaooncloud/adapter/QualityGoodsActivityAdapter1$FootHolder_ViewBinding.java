/*
 * Stores the footer row's tv_name TextView in FootHolder.tvName when constructed, and clears it on
 * unbind; the lookup fails, quoting the field name, if the view is missing or not a TextView.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class QualityGoodsActivityAdapter1$FootHolder_ViewBinding implements Unbinder {
  private QualityGoodsActivityAdapter1.FootHolder target;

  public QualityGoodsActivityAdapter1$FootHolder_ViewBinding(QualityGoodsActivityAdapter1.FootHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    QualityGoodsActivityAdapter1.FootHolder target = this.target;
    // target is nulled on the first unbind, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
