/*
 * Builds a grid of name cells from a list of DragIconInfo, COLUMNS cells per row, by rebuilding
 * every child view in refreshViews whenever the list or the expanded index changes. mExpandedIndex
 * is the one piece of shared state: tapping a cell whose icon has category MORE and a non-empty
 * child list toggles it. refreshViews then colours that cell as selected and inserts a panel of
 * its children right after the row that holds it. Other cells and every child cell report to the
 * listener if one is set; when none is set, taps on them do nothing.
 */
package com.norvaren.zhengbaooncloud.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.DargChildInfo;
import com.norvaren.zhengbaooncloud.bean.DragIconInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类图标网格，每行 COLUMNS 个。category 为 {@link #MORE} 且带子类的图标点一下在它那一行下面
 * 展开子类（再点收起），其余图标点一下回调 onSingleClicked；点展开的子类回调 onChildClicked。
 */
public class CustomAboveView extends LinearLayout {

    /**
     * 带子类的图标的 category
     */
    public static final int MORE = 100;
    private static final int COLUMNS = 3;

    public interface CustomAboveViewClickListener {
        void onSingleClicked(DragIconInfo iconInfo);

        void onChildClicked(DargChildInfo childInfo);
    }

    /**
     * Holds a private copy made in setIconInfoList, so later changes to the caller's list do not
     * show here.
     */
    private List<DragIconInfo> mIconInfoList = new ArrayList<>();
    private CustomAboveViewClickListener mClickListener;
    /**
     * 展开着的图标下标，-1 表示都收着
     */
    private int mExpandedIndex = -1;

    public CustomAboveView(Context context) {
        this(context, null);
    }

    public CustomAboveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setIconInfoList(List<DragIconInfo> iconInfoList) {
        // 复制一份：调用方可能拿同一个列表给多行用，之后再清空重填
        mIconInfoList = new ArrayList<>(iconInfoList);
        // Reset because an old index could point past the end of the new list, or at a different
        // icon.
        mExpandedIndex = -1;
        refreshViews();
    }

    public void setCustomViewClickListener(CustomAboveViewClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    private void refreshViews() {
        // Rebuilds from scratch each time; the old cells and their click listeners are dropped
        // with them.
        removeAllViews();
        // Example: 7 icons give rows starting at 0, 3 and 6; the last row holds one icon and two
        // blank fillers.
        for (int rowStart = 0; rowStart < mIconInfoList.size(); rowStart += COLUMNS) {
            LinearLayout row = newRow();
            for (int i = rowStart; i < rowStart + COLUMNS; i++) {
                if (i < mIconInfoList.size()) {
                    // Width 0 with weight 1 splits the row into equal slots, whether a slot holds
                    // an icon or a filler.
                    row.addView(newIconView(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                } else {
                    // 最后一行不满时用空格子占位，保持各列等宽
                    row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
                }
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // The child panel goes directly under the row holding the expanded index; e.g. index 4
            // falls in the row starting at 3, so the panel follows the second row.
            if (mExpandedIndex >= rowStart && mExpandedIndex < rowStart + COLUMNS) {
                addView(newChildPanel(mIconInfoList.get(mExpandedIndex).getChildList()),
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private TextView newIconView(final int index) {
        final DragIconInfo iconInfo = mIconInfoList.get(index);
        TextView textView = newCell(iconInfo.getName());
        if (index == mExpandedIndex) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_group_selected));
        }
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasChildren(iconInfo)) {
                    // Tapping the expanded icon again sets -1 and collapses it, while tapping
                    // another parent moves the expansion, so at most one panel is shown.
                    mExpandedIndex = mExpandedIndex == index ? -1 : index;
                    refreshViews();
                } else if (mClickListener != null) {
                    mClickListener.onSingleClicked(iconInfo);
                }
            }
        });
        return textView;
    }

    /**
     * Lays out children with the same COLUMNS split and filler cells as the main grid; only
     * expanded icons that passed hasChildren reach this.
     */
    private LinearLayout newChildPanel(List<DargChildInfo> childList) {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(VERTICAL);
        panel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.custom_group_child_bg));
        for (int rowStart = 0; rowStart < childList.size(); rowStart += COLUMNS) {
            LinearLayout row = newRow();
            for (int i = rowStart; i < rowStart + COLUMNS; i++) {
                if (i < childList.size()) {
                    final DargChildInfo childInfo = childList.get(i);
                    TextView textView = newCell(childInfo.getName());
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mClickListener != null) {
                                mClickListener.onChildClicked(childInfo);
                            }
                        }
                    });
                    row.addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                } else {
                    row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
                }
            }
            panel.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return panel;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell(String text) {
        TextView textView = new TextView(getContext());
        // 10 dp converted to pixels for the current screen density, used as the cell's top and
        // bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_group_text));
        textView.setText(text);
        return textView;
    }

    private static boolean hasChildren(DragIconInfo iconInfo) {
        // All three checks must hold; a MORE icon with a null or empty child list counts as a
        // plain icon and goes to onSingleClicked.
        return iconInfo.getCategory() == MORE && iconInfo.getChildList() != null && iconInfo.getChildList().size() > 0;
    }
}
