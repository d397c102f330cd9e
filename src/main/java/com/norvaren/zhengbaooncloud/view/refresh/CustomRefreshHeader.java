/*
 * Builds a pull-to-refresh header for SmartRefreshLayout in code: an image and a text side by
 * side, centred, with vertical padding. onStateChanged swaps both as the layout reports the pull,
 * ready-to-release and refreshing states. When the refreshing drawable is an AnimationDrawable, it
 * also starts that animation. Other states leave the image and text as they were.
 */
package com.norvaren.zhengbaooncloud.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 下拉刷新头部: the pull image and a line of text, both following the refresh state.
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView mImage;
    private TextView mText;

    public CustomRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // dp converts density-independent pixels to whole pixels; at density 2.0, 15 dp is 30 px.
        int padding = dp(15);
        setPadding(0, padding, 0, padding);
        mImage = new ImageView(context);
        mImage.setImageResource(R.drawable.ic_pull_refresh_normal);
        // The image is fixed at 24 dp square, whatever the size of its drawable.
        addView(mImage, new LayoutParams(dp(24), dp(24)));
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mText.setTextColor(Color.parseColor("#999999"));
        mText.setText("下拉刷新");
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        addView(mText, textParams);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // None shares the pull look, so the header returns to its starting picture and text
            // once the layout is back at rest.
            case None:
            case PullDownToRefresh:
                mImage.setImageResource(R.drawable.ic_pull_refresh_normal);
                mText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                mImage.setImageResource(R.drawable.ic_pull_refresh_ready);
                mText.setText("释放立即刷新");
                break;
            case Refreshing:
                // The drawable set here is the one started below; the other branches replace it
                // with still pictures.
                mImage.setImageResource(R.drawable.refresh);
                Drawable drawable = mImage.getDrawable();
                // The check lets a refresh drawable that is not animated be shown without a cast
                // failure.
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
                mText.setText("正在刷新...");
                break;
            // Any other state keeps the picture and text shown before.
            default:
                break;
        }
    }

    /**
     * Truncates toward zero, so 15 dp at density 1.5 gives 22 px.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
