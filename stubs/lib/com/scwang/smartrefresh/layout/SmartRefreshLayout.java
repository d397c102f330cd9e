// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling the content down past the header's height refreshes, pulling
 * it up past the footer's height loads more; the header sits above the top edge and the footer
 * below the bottom edge, and the layout scrolls them in.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    // The header follows half the finger's travel.
    private static final float DRAG_RATE = 0.5f;
    // Height used for a header or footer not measured yet.
    private static final int DEFAULT_EXTENT_DP = 60;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mEnableScrollContentWhenLoaded;
    private boolean mEnableFooterFollowWhenLoadFinished;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private boolean mDraggingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // A load-more listener turns loading more on, unless the caller has set it himself.
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mEnableFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Closes the header at once, with no finishing pause and no rebound animation; the library
        // shows the header's finished state and animates it back.
        if (mState == RefreshState.Refreshing) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Likewise takes the footer away at once, where the library first shows the footer's
        // finished state and then animates it out.
        if (mState == RefreshState.Loading) {
            int extent = footerExtent();
            reset();
            if (mEnableScrollContentWhenLoaded) {
                scrollContentBy(extent);
            }
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        setNoMoreData(false);
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (mState != RefreshState.None || getScrollY() != 0) {
            reset();
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // Opens the header in a single jump and calls the refresh listener straight away; the
        // library animates the header open before refreshing.
        startRefresh();
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(getPaddingLeft(), -header.getMeasuredHeight(),
                    getPaddingLeft() + header.getMeasuredWidth(), 0);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            int height = bottom - top;
            footer.layout(getPaddingLeft(), height,
                    getPaddingLeft() + footer.getMeasuredWidth(), height + footer.getMeasuredHeight());
        }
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
                    // The header or footer follows the finger at a fixed half rate with no limit,
                    // unlike the library, which damps the pull past the header or footer height
                    // and caps it.
                    onDrag((int) ((ev.getY() - mDragStartY) * DRAG_RATE));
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
        float dy = y - mDownY;
        if (Math.abs(dy) <= Math.abs(x - mDownX)) {
            return;
        }
        if (dy > mTouchSlop && canPullDown()) {
            mDraggingDown = true;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDraggingDown = false;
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

    private boolean canPullDown() {
        return mEnableRefresh && mState == RefreshState.None && !content().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        // With all data loaded the footer is pulled in only to show so, if it follows the content.
        return mEnableLoadMore && mState == RefreshState.None && !content().canScrollVertically(1)
                && (!mNoMoreData || mEnableFooterFollowWhenLoadFinished);
    }

    private void onDrag(int offset) {
        if (mDraggingDown) {
            int spinner = Math.max(0, offset);
            moveSpinner(spinner);
            setState(spinner >= headerExtent() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            int spinner = Math.min(0, offset);
            moveSpinner(spinner);
            setState(!mNoMoreData && -spinner >= footerExtent() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            reset();
        }
    }

    private void startRefresh() {
        moveSpinner(headerExtent());
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        moveSpinner(-footerExtent());
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        moveSpinner(0);
        setState(RefreshState.None);
    }

    /**
     * spinner > 0 shows that much of the header, spinner < 0 that much of the footer.
     */
    private void moveSpinner(int spinner) {
        // Jumps straight to the offset by scrolling the whole layout, so every open and close
        // shows as a jump; the library animates these moves.
        scrollTo(0, -spinner);
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        RefreshState oldState = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, oldState, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, oldState, state);
        }
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
    }

    private void scrollContentBy(final int dy) {
        final View content = content();
        // Posted, so the rows just added are laid out first.
        content.post(new Runnable() {
            @Override
            public void run() {
                if (content instanceof AbsListView) {
                    ((AbsListView) content).scrollListBy(dy);
                } else {
                    content.scrollBy(0, dy);
                }
            }
        });
    }

    /**
     * The content is the child that is neither header nor footer (the one from the layout file).
     */
    private View content() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    private int headerExtent() {
        return extent(mHeader == null ? null : mHeader.getView());
    }

    private int footerExtent() {
        return extent(mFooter == null ? null : mFooter.getView());
    }

    private int extent(View view) {
        int height = view == null ? 0 : view.getMeasuredHeight();
        return height > 0 ? height : (int) (DEFAULT_EXTENT_DP * getResources().getDisplayMetrics().density);
    }
}
