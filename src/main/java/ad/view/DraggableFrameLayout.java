/*
 * A FrameLayout the user can drag around inside its parent by changing its translation; once
 * released, it slides horizontally to the nearer side of the parent. handleTouch does all the work
 * and is fed by both onInterceptTouchEvent and onTouchEvent. It keeps the lastTouch and
 * downTranslation fields across a gesture, so DOWN must arrive before MOVE and UP for the deltas
 * to be right. A release that moved less than touchSlop counts as a tap and is left to the
 * children, while a longer drag is intercepted.
 */
package ad.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import d2.util.DensityUtil;

/**
 * 可拖拽的FrameLayout布局
 */
public class DraggableFrameLayout extends FrameLayout {

    public boolean slideEnabled = true;
    public int lastTouchX;
    public int lastTouchY;
    public float downTranslationX;
    public float downTranslationY;
    public ObjectAnimator animator;
    /**
     * Ten through DensityUtil.dp. On release, total movement below this is treated as a tap rather
     * than a drag.
     */
    public final int touchSlop = DensityUtil.dp(getContext(), 10);

    public DraggableFrameLayout(Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true only on an UP that ends a drag, which makes onInterceptTouchEvent take over the
     * gesture; every other event returns false. Raw screen coordinates are used because moving the
     * view would shift its own local coordinates.
     */
    public final boolean handleTouch(MotionEvent event) {
        if (!slideEnabled) {
            return false;
        }
        View parent = (View) getParent();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                break;
            case MotionEvent.ACTION_UP: {
                float deltaX = getTranslationX() - downTranslationX;
                float deltaY = getTranslationY() - downTranslationY;
                double delta = Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2));
                boolean isTouchEvent = delta < touchSlop;
                if (!isTouchEvent) { // 不是点击事件，吸边
                    // Compares the view's center with the parent's center. For example, with a
                    // parent 1080 wide and the view's center at 700, the view snaps to the right
                    // edge.
                    if (getX() + getWidth() / 2f > parent.getWidth() / 2f) { // 吸右边
                        animateToEdge(parent.getWidth() - getRight() - getAttachMargin());
                    } else { // 吸左边
                        animateToEdge(-getLeft() + getAttachMargin());
                    }
                }
                return !isTouchEvent;
            }
            case MotionEvent.ACTION_MOVE: {
                // Each MOVE adds the finger's step since the last event. If a step would push the
                // view past either side (less the attach margin), or past the top or bottom, that
                // axis keeps its current translation.
                float translationX = getTranslationX() + x - lastTouchX;
                float translationY = getTranslationY() + y - lastTouchY;
                if (translationX > parent.getWidth() - getRight() - getAttachMargin() || translationX < -getLeft() + getAttachMargin()) {
                    translationX = getTranslationX();
                }
                if (translationY > parent.getHeight() - getBottom() || -translationY > getTop()) {
                    translationY = getTranslationY();
                }
                setTranslationX(translationX);
                setTranslationY(translationY);
                break;
            }
        }
        lastTouchX = x;
        lastTouchY = y;
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (handleTouch(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Always consumes the event, so MOVE and UP keep arriving after a DOWN that no child took.
        return true;
    }

    /**
     * 设置是否可以滑动
     *
     * @param enable 是否可以滑动
     */
    public void setSlideEnable(boolean enable) {
        slideEnabled = enable;
    }

    /**
     * 获取吸附距离
     */
    public int getAttachMargin() {
        return 0;
    }

    public final void animateToEdge(int pos) {
        animator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), pos);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
