/*
 * Connects BusinessCenter1OrderFragment's view fields to the views in a layout and routes clicks
 * on the search icon and the close area to its onViewClicked. The constructor looks each view up
 * by id with ButterKnife's Utils, which throws if a required view is missing or has the wrong
 * type. unbind undoes all of it and may run only once per binding.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessCenter1OrderFragment_ViewBinding implements Unbinder {
  private BusinessCenter1OrderFragment target;

  /**
   * Keeps the search icon view so unbind can remove its click listener.
   */
  private View view2131296619;

  /**
   * Keeps the close area view so unbind can remove its click listener.
   */
  private View view2131297799;

  public BusinessCenter1OrderFragment_ViewBinding(final BusinessCenter1OrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbWaitPay = Utils.findRequiredViewAsType(source, R.id.rb_wait_pay, "field 'rbWaitPay'", RadioButton.class);
    target.rbUnsettledAccounts = Utils.findRequiredViewAsType(source, R.id.rb_unsettled_accounts, "field 'rbUnsettledAccounts'", RadioButton.class);
    target.rbSettledAccounts = Utils.findRequiredViewAsType(source, R.id.rb_settled_accounts, "field 'rbSettledAccounts'", RadioButton.class);
    target.rbInvalid = Utils.findRequiredViewAsType(source, R.id.rb_invalid, "field 'rbInvalid'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is looked up once and then cast, so the same instance is stored in the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131296619 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // search sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    view2131297799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCenter1OrderFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAll = null;
    target.rbWaitPay = null;
    target.rbUnsettledAccounts = null;
    target.rbSettledAccounts = null;
    target.rbInvalid = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.ivImage = null;
    target.tvNull = null;
    target.rlNull = null;
    target.refreshLayout = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.rlClose = null;

    // Listeners are removed so the views no longer hold references to the fragment after unbind.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131297799.setOnClickListener(null);
    view2131297799 = null;
  }
}
