package com.norvaren.zhengbaooncloud.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 上拉加载底部: shows the text it is made with (加载中, 没有更多数据 or nothing). Screens set a new
 * footer to change the text.
 */
public class CustomRefreshFooter extends LinearLayout implements RefreshFooter {
    private TextView mText;

    public CustomRefreshFooter(Context context, String text) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mText.setTextColor(Color.parseColor("#999999"));
        mText.setText(text);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The text stays as given in every state.
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return true;
    }
}
