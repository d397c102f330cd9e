// Stand-in for the app's fork of Android-PullToRefresh (com.handmark.pulltorefresh.library): only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.TweenLayout;

/**
 * A refreshable view between a header and a footer (TweenLayout) that lie just outside this
 * view. Pulling the view down at its start past the header's height calls onPullDownToRefresh,
 * pulling it up at its end past the footer's height calls onPullUpToRefresh; onRefreshComplete
 * hides them again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    // The header follows half the finger's travel.
    private static final float FRICTION = 2.0f;
    private static final int EXTENT_DP = 60;

    public enum Mode {
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean canPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation {
        VERTICAL
    }

    private enum State {
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Told how far (px) the view is pulled down from its start while it is pulled.
     */
    public interface OnMoveDownListener {
        void onMove(int y);
    }

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mExtent;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    private OnRefreshListener2<T> mOnRefreshListener;
    private OnMoveDownListener mOnMoveDownListener;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private boolean mFromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mExtent = (int) (EXTENT_DP * getResources().getDisplayMetrics().density);
        mHeaderLayout = new TweenLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, null);
        mFooterLayout = new TweenLayout(context, Mode.PULL_FROM_END, Orientation.VERTICAL, null);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mHeaderLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mExtent));
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooterLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mExtent));
        // Header and footer lie just outside the bounds; scrolling this view brings them in.
        setPadding(0, -mExtent, 0, -mExtent);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public final void setOnMoveDownListener(OnMoveDownListener listener) {
        mOnMoveDownListener = listener;
    }

    /**
     * Ends a refresh: the header or footer goes out of sight again.
     */
    public final void onRefreshComplete() {
        if (mState == State.REFRESHING) {
            reset();
        }
    }

    /**
     * Children given in the layout file go into the refreshable view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    /**
     * A scrolling child asks this while it drags; the pull is still watched for (the content may
     * reach its end in the same gesture), so the request only goes on to the parents.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getX(), ev.getY());
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getX(), ev.getY());
                }
                if (mDragging) {
                    onDrag(Math.round((ev.getY() - mDragStartY) / FRICTION));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDragIfPulled(float x, float y) {
        if (mState == State.REFRESHING) {
            return;
        }
        float dy = y - mDownY;
        if (Math.abs(dy) <= Math.abs(x - mDownX)) {
            return;
        }
        if (dy > mTouchSlop && mMode.canPullFromStart() && isReadyForPullStart()) {
            mFromStart = true;
        } else if (dy < -mTouchSlop && mMode.canPullFromEnd() && isReadyForPullEnd()) {
            mFromStart = false;
        } else {
            return;
        }
        mDragging = true;
        mDragStartY = y;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void onDrag(int offset) {
        int pulled = Math.max(0, mFromStart ? offset : -offset);
        scrollTo(0, mFromStart ? -pulled : pulled);
        (mFromStart ? mHeaderLayout : mFooterLayout).pull(pulled / (float) mExtent);
        setState(pulled >= mExtent ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
        if (mFromStart && mOnMoveDownListener != null) {
            mOnMoveDownListener.onMove(pulled);
        }
    }

    private void onRelease() {
        if (mState != State.RELEASE_TO_REFRESH) {
            reset();
            return;
        }
        scrollTo(0, mFromStart ? -mExtent : mExtent);
        setState(State.REFRESHING);
        if (mOnRefreshListener != null) {
            if (mFromStart) {
                mOnRefreshListener.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void reset() {
        // This stub jumps straight back to the rest position, whereas Android-PullToRefresh
        // smooth-scrolls the header or footer back out of sight.
        scrollTo(0, 0);
        setState(State.RESET);
    }

    private void setState(State state) {
        if (mState == state) {
            return;
        }
        mState = state;
        LoadingLayout layout = mFromStart ? mHeaderLayout : mFooterLayout;
        switch (state) {
            case PULL_TO_REFRESH:
                layout.pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                layout.releaseToRefresh();
                break;
            case REFRESHING:
                layout.refreshing();
                break;
            case RESET:
                mHeaderLayout.reset();
                mFooterLayout.reset();
                break;
            default:
                break;
        }
    }
}
