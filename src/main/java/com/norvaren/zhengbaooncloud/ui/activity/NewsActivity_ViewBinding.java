/*
 * Binds six clickable views of NewsActivity's layout, stores five of them in the activity's
 * fields, and sends every click to NewsActivity.onViewClicked. Each view is also kept here so
 * unbind can detach its listener. unbind clears the activity's fields and may run only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class NewsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewsActivity target;

  /**
   * These six views are held only so unbind can remove their click listeners.
   */
  private View view2131298100;

  private View view2131298163;

  private View view2131297604;

  private View view2131297615;

  private View view2131297609;

  private View view2131298158;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error. castView then requires the view to be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_find_friends, "field 'tvFindFriends' and method 'onViewClicked'");
    target.tvFindFriends = Utils.castView(view, R.id.tv_find_friends, "field 'tvFindFriends'", TextView.class);
    view2131298100 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. doClick passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_concerns, "field 'tvNewConcerns' and method 'onViewClicked'");
    target.tvNewConcerns = Utils.castView(view, R.id.tv_new_concerns, "field 'tvNewConcerns'", TextView.class);
    view2131298163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_evaluate, "field 'llMyEvaluate' and method 'onViewClicked'");
    target.llMyEvaluate = Utils.castView(view, R.id.ll_my_evaluate, "field 'llMyEvaluate'", LinearLayout.class);
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise_collection, "field 'llPraiseCollection' and method 'onViewClicked'");
    target.llPraiseCollection = Utils.castView(view, R.id.ll_praise_collection, "field 'llPraiseCollection'", LinearLayout.class);
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
    target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_my_fans is clickable but has no field on the activity, so unbind only removes its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "method 'onViewClicked'");
    view2131298158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and then the listeners drops the references that link the
    // views, this binding and the activity.
    target.tvFindFriends = null;
    target.tvNewConcerns = null;
    target.llMyEvaluate = null;
    target.llPraiseCollection = null;
    target.llNews = null;

    view2131298100.setOnClickListener(null);
    view2131298100 = null;
    view2131298163.setOnClickListener(null);
    view2131298163 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131298158.setOnClickListener(null);
    view2131298158 = null;
  }
}
