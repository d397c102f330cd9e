/*
 * Binds the seven views of a MyEvaluateListAdapter.VHolder, two ImageViews and five TextViews,
 * from the item view by resource id, and unbind sets those fields back to null. Binding happens in
 * the constructor. unbind clears the target reference first, so it can succeed only once.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class MyEvaluateListAdapter$VHolder_ViewBinding implements Unbinder {
  private MyEvaluateListAdapter.VHolder target;

  @UiThread
  public MyEvaluateListAdapter$VHolder_ViewBinding(MyEvaluateListAdapter.VHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has a different type,
    // and the field name appears in the message.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvMyEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_my_evaluate, "field 'tvMyEvaluate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEvaluateListAdapter.VHolder target = this.target;
    // A second unbind ends here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImage = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.ivContent = null;
    target.tvMyEvaluate = null;
    target.tvContent = null;
    target.tvType = null;
  }
}
