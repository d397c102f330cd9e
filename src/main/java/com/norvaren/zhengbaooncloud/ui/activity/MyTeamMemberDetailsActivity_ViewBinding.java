/*
 * Connects the activity's view fields to the views in its layout using ButterKnife's Unbinder
 * helpers, and disconnects them again. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one looks up each id under the given source view. unbind sets
 * every bound field back to null, which the activity's null checks on refreshLayout and tvNum test
 * for when a late network reply arrives.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamMemberDetailsActivity_ViewBinding implements Unbinder {
  private MyTeamMemberDetailsActivity target;

  public MyTeamMemberDetailsActivity_ViewBinding(MyTeamMemberDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamMemberDetailsActivity_ViewBinding(MyTeamMemberDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // quoted text names the field in that error message.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamMemberDetailsActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call and bindings are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views that are not listed here would stay referenced from the activity after unbind.
    target.ivHeadImage = null;
    target.tvNickname = null;
    target.tvNum = null;
    target.tvRole = null;
    target.ll = null;
    target.tvText = null;
    target.recyclerView = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
    target.refreshLayout = null;
  }
}
