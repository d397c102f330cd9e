// Stand-in for the app's fork of Android-PullToRefresh (com.handmark.pulltorefresh.library): only the members this app calls.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The header or footer of a pull-to-refresh view: one image that subclasses change with the
 * pull state.
 */
public abstract class LoadingLayout extends FrameLayout {
    protected final ImageView mHeaderImage;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation orientation, TypedArray attrs) {
        super(context);
        mHeaderImage = new ImageView(context);
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        addView(mHeaderImage, new LayoutParams(size, size, Gravity.CENTER));
        Drawable drawable = getResources().getDrawable(getDefaultDrawableResId());
        mHeaderImage.setImageDrawable(drawable);
        onLoadingDrawableSet(drawable);
    }

    /**
     * scale is the pulled distance over the layout's height (1 = fully shown).
     */
    public final void pull(float scale) {
        onPullImpl(scale);
    }

    public final void pullToRefresh() {
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        refreshingImpl();
    }

    public final void reset() {
        resetImpl();
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}
