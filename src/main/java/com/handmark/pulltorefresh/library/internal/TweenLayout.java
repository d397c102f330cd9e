/*
 * Pull-to-refresh header that swaps a static image by pull state and plays a frame animation while
 * refreshing. Pulling or hovering shows the "ready" image, and dropping back to pull-to-refresh
 * shows the "normal" image. Refreshing reloads the animated drawable and starts it, and reset
 * makes the header image visible again.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;

public class TweenLayout extends LoadingLayout {
    private AnimationDrawable animationDrawable;

    public TweenLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation orientation, TypedArray typedArray) {
        super(context, mode, orientation, typedArray);
        mHeaderImage.setImageResource(R.drawable.refresh);
        // The cast requires R.drawable.refresh to be an animation-list drawable, otherwise
        // construction throws ClassCastException.
        animationDrawable = (AnimationDrawable) mHeaderImage.getDrawable();
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.ic_pull_refresh_normal;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable drawable) {
        // The drawable passed in is ignored, and the fixed "ready" image is always shown.
        mHeaderImage.setImageResource(R.drawable.ic_pull_refresh_ready);
    }

    @Override
    protected void onPullImpl(float f) {
        mHeaderImage.setImageResource(R.drawable.ic_pull_refresh_ready);
    }

    @Override
    protected void pullToRefreshImpl() {
        mHeaderImage.setImageResource(R.drawable.ic_pull_refresh_normal);
    }

    @Override
    protected void refreshingImpl() {
        mHeaderImage.setImageResource(R.drawable.refresh);
        // setImageResource can replace the ImageView's drawable, so the reference is read again
        // before starting, or a stale instance would be started.
        animationDrawable = (AnimationDrawable) mHeaderImage.getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void releaseToRefreshImpl() {
    }

    /**
     * The current image is left in place, and only visibility and any view animation are reset
     * here.
     */
    @Override
    protected void resetImpl() {
        mHeaderImage.setVisibility(View.VISIBLE);
        mHeaderImage.clearAnimation();
    }
}
