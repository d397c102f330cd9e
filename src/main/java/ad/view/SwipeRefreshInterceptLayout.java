/*
 * A SwipeRefreshLayout that stops intercepting a gesture once the finger has moved far enough
 * sideways, so horizontally scrolling children keep that gesture.
 */
package ad.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 横向滑动超过阈值时不拦截触摸事件
 */
public class SwipeRefreshInterceptLayout extends SwipeRefreshLayout {

    public float downX;
    public int touchSlop;

    public SwipeRefreshInterceptLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // The threshold is the touch slop plus 60 px. For example, with a slop of 24, a
                // horizontal move of more than 84 px from the down point is left to the children.
                if (dx > 60 + touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
