/*
 * Connects ApplyBusinessActivity's text inputs, image views and status texts to the activity's
 * fields. It also sends clicks on the tv_submission view and on the ll_positive, ll_reverse and
 * ll_business_license rows to the activity's onViewClicked. The constructor looks up each id in
 * the source view and fails on a view that is missing or has the wrong type. It keeps the four
 * clickable views in fields of its own so that unbind can remove their listeners. unbind may run
 * only once: it nulls every activity field, then detaches the listeners and drops its own
 * references.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class ApplyBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private ApplyBusinessActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the next three View
   * fields serve the same purpose for their rows.
   */
  private View tvSubmissionView;

  private View llPositiveView;

  private View llReverseView;

  private View llBusinessLicenseView;

  public ApplyBusinessActivity_ViewBinding(ApplyBusinessActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyBusinessActivity_ViewBinding(final ApplyBusinessActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etOccupation = Utils.findRequiredViewAsType(source, R.id.et_occupation, "field 'etOccupation'", EditText.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.ivReverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.etApplyReason = Utils.findRequiredViewAsType(source, R.id.et_applyReason, "field 'etApplyReason'", EditText.class);
    View view;
    // The view is first looked up as a plain View. The same reference can then be cast into the
    // typed field and also be given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submission, "field 'tvSubmission' and method 'onViewClicked'");
    target.tvSubmission = Utils.castView(view, R.id.tv_submission, "field 'tvSubmission'", TextView.class);
    tvSubmissionView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before it calls doClick.
    // The clicked view is passed on, so the one onViewClicked handler receives whichever of the
    // four views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    // Follows the same steps as the submit view: the row is bound to its field, kept for unbind
    // and connected to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_positive, "field 'llPositive' and method 'onViewClicked'");
    target.llPositive = Utils.castView(view, R.id.ll_positive, "field 'llPositive'", LinearLayout.class);
    llPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reverse, "field 'llReverse' and method 'onViewClicked'");
    target.llReverse = Utils.castView(view, R.id.ll_reverse, "field 'llReverse'", LinearLayout.class);
    llReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense' and method 'onViewClicked'");
    target.llBusinessLicense = Utils.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'", LinearLayout.class);
    llBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.tvExamineStatus = Utils.findRequiredViewAsType(source, R.id.tv_examine_status, "field 'tvExamineStatus'", TextView.class);
    // The field tvImage holds the ImageView with id tv_image.
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyBusinessActivity target = this.target;
    // Checking target first makes a repeated unbind fail at once instead of running again over
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etWx = null;
    target.etOccupation = null;
    target.ivPositive = null;
    target.ivReverse = null;
    target.etAddress = null;
    target.ivBusinessLicense = null;
    target.etApplyReason = null;
    target.tvSubmission = null;
    target.etShopName = null;
    target.tvBeizhu = null;
    target.llPositive = null;
    target.llReverse = null;
    target.llBusinessLicense = null;
    target.tvFailReason = null;
    target.tvExamineStatus = null;
    target.tvImage = null;
    target.tvTips = null;

    // Each anonymous listener refers to the final target, so removing the listeners stops these
    // views from keeping the activity reachable once the bindings are released.
    tvSubmissionView.setOnClickListener(null);
    tvSubmissionView = null;
    llPositiveView.setOnClickListener(null);
    llPositiveView = null;
    llReverseView.setOnClickListener(null);
    llReverseView = null;
    llBusinessLicenseView.setOnClickListener(null);
    llBusinessLicenseView = null;
  }
}
