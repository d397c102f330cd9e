/*
 * Vertical container that creates one CustomAboveView in its constructor and forwards the icon
 * list and the click listener to it.
 */
package com.norvaren.zhengbaooncloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norvaren.zhengbaooncloud.bean.DragIconInfo;

import java.util.List;

/**
 * 一组分类图标：装着一个 {@link CustomAboveView}，图标和点击都交给它
 */
public class CustomGroup extends LinearLayout {

    private CustomAboveView mAboveView;

    public CustomGroup(Context context) {
        this(context, null);
    }

    public CustomGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mAboveView = new CustomAboveView(context);
        addView(mAboveView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIconInfoList(List<DragIconInfo> iconInfoList) {
        // Each call makes the inner view copy the list and collapse any expanded icon.
        mAboveView.setIconInfoList(iconInfoList);
    }

    public void setCustomViewClickListener(CustomAboveView.CustomAboveViewClickListener clickListener) {
        mAboveView.setCustomViewClickListener(clickListener);
    }
}
