/*
 * Connects RegisterAgreementActivity's WebView and progress bar fields to views found by id in a
 * view tree, and releases them again on unbind. The one-argument constructor searches the
 * activity's window decor view. unbind nulls both fields and the stored target, so calling it a
 * second time throws IllegalStateException.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class RegisterAgreementActivity_ViewBinding implements Unbinder {
  private RegisterAgreementActivity target;

  @UiThread
  public RegisterAgreementActivity_ViewBinding(RegisterAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAgreementActivity_ViewBinding(RegisterAgreementActivity target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of another type fails here, and the quoted field
    // name identifies which binding failed.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar1 = null;
  }
}
