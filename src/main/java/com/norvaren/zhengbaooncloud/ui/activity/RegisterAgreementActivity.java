/*
 * Shows the registration agreement page in a WebView that loads the fixed path
 * "index/login/contract" under Constants.IP. initData configures the WebView settings, installs
 * the client from getWebViewClient through initWebClient, and starts the load. It then attaches a
 * chrome client that moves the progress bar. initView sets the screen title, and getLayoutId
 * supplies the layout that holds both bound views. getWebViewClient is protected, so a subclass
 * can replace the client that initWebClient installs.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import butterknife.BindView;

public class RegisterAgreementActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        WebSettings webSettings = webView.getSettings();
        // Wide viewport together with overview mode makes the page start zoomed out to fit the
        // screen width, while the built-in zoom controls let the user zoom back in.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        initWebClient();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode only exists from API 21 (Lollipop), so older devices skip it and
        // keep their default mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.loadUrl(Constants.IP +"index/login/contract");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Progress 100 hides the bar; any lower value shows it with that value, for
                // example 40 shows the bar at 40, and a later 100 hides it.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);//开始加载网页进度条出现
                }

            }


        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("注册协议");
    }


    protected void initWebClient() {
        webView.setWebViewClient(getWebViewClient());
    }

    protected WebViewClient getWebViewClient() {

        return new WebViewClient() {

            // Only delegates to the default handling; nothing extra happens when the page finishes
            // or fails.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load when the certificate check fails instead
                // of proceeding to the page.
                handler.cancel();

            }


        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_agreement;
    }
}
