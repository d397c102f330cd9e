/*
 * Binds the tab strip, title text and pager of the team activity from its layout into its
 * package-visible fields, using the window's decor view when only the activity is given. Each
 * lookup throws if the id is missing or of another type. unbind clears the fields once and throws
 * on a repeat call.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class MyTeam1Activity_ViewBinding implements Unbinder {
  private MyTeam1Activity target;

  public MyTeam1Activity_ViewBinding(MyTeam1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeam1Activity_ViewBinding(MyTeam1Activity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyTeam1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.tvTitle = null;
    target.viewPager = null;
  }
}
