/*
 * Shows a full-screen splash ad image from an AdInfo2 and times it out. Callers set the ad entity
 * and the listener, optionally supply a custom skip view, and then call loadImage. Only after the
 * image loads does the view report the show, wire up or draw the skip control, add the ad label
 * and start a five second timer that reports dismissal. The click listeners in this package read
 * adEntity and splashAdListener back from the view. The main-thread handler holds the pending
 * timer, and detaching the view clears it.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import d2.ad.listener.SplashAdListener;
import d2.imageassist.LoadFailReason;
import d2.imagelistener.ImageLoadListener;
import d2.imageloader.ImageLoader2;
import d2.model.AdInfo2;
import d2.util.AdLabelFactory;
import d2.util.DensityUtil;
import d2.util.StringDecoder;

public class SplashView extends FrameLayout {

    /**
     * Bound to the main looper so the timeout callback runs on the UI thread. It is used only for
     * that callback, which is why onDetachedFromWindow can clear everything with a null token.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdInfo2 adEntity;
    public SplashAdListener splashAdListener;
    public View skipView;

    public SplashView(Context context) {
        super(context);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending callback, so a splash taken off screen early never
        // reports a late dismissal.
        handler.removeCallbacksAndMessages(null);
    }

    public void setAdEntity(AdInfo2 adEntity) {
        this.adEntity = adEntity;
    }

    public void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    public void setSplashAdListener(SplashAdListener splashAdListener) {
        this.splashAdListener = splashAdListener;
    }

    public final void addLogo() {
        FrameLayout.LayoutParams logoLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView adLabel = AdLabelFactory.createLabel(getContext());
        logoLp.leftMargin = DensityUtil.dp(getContext(), 15);
        logoLp.topMargin = DensityUtil.dp(getContext(), 15);
        logoLp.gravity = Gravity.TOP | Gravity.START;
        addView(adLabel, logoLp);
    }

    /**
     * After 5000 ms, onAdDismiss fires. The click listener is set only here, after the image has
     * loaded, so taps on a blank or failed splash do nothing.
     */
    public final void startCountdown() {
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                splashAdListener.onAdDismiss();
            }
        }, 5000);
        setOnClickListener(new SplashClickListener(this));
    }

    /**
     * A skip view supplied by the caller only gets a listener and is not added here, so the caller
     * must place it. Otherwise, a rounded, translucent badge with a white 1 px border is drawn in
     * the bottom-right corner.
     */
    public final void setupSkipView() {
        if (skipView != null) {
            skipView.setOnClickListener(new SkipViewClickListener(this));
            return;
        }
        int paddingTopBottom = DensityUtil.dp(getContext(), 6);
        int paddingLeftRight = DensityUtil.dp(getContext(), 10);
        int r = DensityUtil.dp(getContext(), 15);
        TextView tv = new TextView(getContext());
        tv.setText(StringDecoder.decode("\u72ab\u70d7"));
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(13);
        // Eight values: an x and a y radius for each of the four corners.
        float radii[] = {r, r, r, r, r, r, r, r};
        tv.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setColor(0x4C000000);
        gradientDrawable.setStroke(1, 0xFFFFFFFF);
        tv.setBackground(gradientDrawable);
        FrameLayout.LayoutParams tvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvLp.gravity = Gravity.END | Gravity.BOTTOM;
        tvLp.rightMargin = DensityUtil.dp(getContext(), 15);
        tvLp.bottomMargin = DensityUtil.dp(getContext(), 15);
        tv.setOnClickListener(new DefaultSkipClickListener(this));
        addView(tv, tvLp);
    }

    public void loadImage() {
        // A null or empty URL fails at once with code -80002 and adds nothing to the view. The
        // same code is reported later if loading fails.
        if (TextUtils.isEmpty(adEntity.getSplashImageUrl())) {
            splashAdListener.onError(-80002, StringDecoder.decode("\u837e\u994e\ub293\u7121\u6b85\u74af"));
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams imageViewLp =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, imageViewLp);
        ImageLoader2.getInstance().displayImage(adEntity.getSplashImageUrl(), imageView, new ImageLoadListener() {
            @Override public void onLoadingStarted(String imageUri, View view) {

            }

            @Override public void onLoadingFailed(String imageUri, View view, LoadFailReason failReason) {
                splashAdListener.onError(-80002, StringDecoder.decode("\u837e\u994e\ub293\u7121\u6b85\u74af"));
            }

            @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                splashAdListener.onAdShow();
                setupSkipView();
                addLogo();
                startCountdown();
            }

            @Override public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }
}
