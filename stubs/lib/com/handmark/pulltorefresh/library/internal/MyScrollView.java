// Stand-in for the app's fork of Android-PullToRefresh (com.handmark.pulltorefresh.library): only the members this app calls.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position and, with zoom on, enlarges its top view while
 * it is pulled down at the top.
 */
public class MyScrollView extends ScrollView {
    // The top view grows by half the finger's travel, up to twice its size.
    private static final float ZOOM_RATE = 0.5f;
    private static final float MAX_ZOOM = 2f;

    private MyScrollViewListener mScrollViewListener;
    private boolean mZoom;
    private float mZoomStartY = -1;

    public interface MyScrollViewListener {
        void onScrollChanged(int scrollY);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(MyScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    public void setZoom(boolean zoom) {
        mZoom = zoom;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(t);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mZoom) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (mZoomStartY < 0) {
                            mZoomStartY = ev.getY();
                        }
                        zoomTopView((ev.getY() - mZoomStartY) * ZOOM_RATE);
                    } else {
                        mZoomStartY = -1;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mZoomStartY = -1;
                    zoomTopView(0);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void zoomTopView(float pulled) {
        View content = getChildAt(0);
        if (content == null) {
            return;
        }
        View top = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0) : content;
        float scale = top.getHeight() > 0 ? 1f + Math.max(0f, pulled) / top.getHeight() : 1f;
        scale = Math.min(scale, MAX_ZOOM);
        top.setPivotX(top.getWidth() / 2f);
        top.setPivotY(0);
        top.setScaleX(scale);
        top.setScaleY(scale);
    }
}
