/*
 * Animates a home-screen header as a RecyclerView scrolls, turning the summed scroll distance into
 * a progress from 1 (unscrolled) to 0 (scrolled at least headHeight). At 1, the search box, center
 * bar and right view sit searchHeightDP dp lower and spread across the screen, with the bar
 * stretched to fill the gap. At 0, they return to their laid-out places while the title moves up
 * titleHeightDP dp and fades out.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cjt2325.cameralibrary.util.ScreenUtils;

public class HomeSearchAnim {

    private float searchHeightDP = 45;//首页搜索框距底部距离
    private float headHeight;//首页顶部区域高度
    private float titleHeightDP = 90;//标题距底部距离
    private float marginX = 0;//首页搜索框距左边距离
    private View search_txt;//首页搜索框
    private View v_center;//居中条
    private View v_right;//右侧控件
    private TextView title;//标题
    private RecyclerView recyclerView;
    private Context context;

    /**
     * Sum of every dy reported since the listener was added, used as the list's scroll offset in
     * pixels.
     */
    private float mDistanceY;

    public HomeSearchAnim(Context context, RecyclerView recyclerView, View search_txt, View v_center,
                          View v_right, TextView title, float headHeight) {
        this.context = context;
        this.search_txt = search_txt;
        this.v_center = v_center;
        this.v_right = v_right;
        this.title = title;
        this.recyclerView = recyclerView;
        this.headHeight = headHeight;
        init();
    }

    private void init() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistanceY += dy;
                if (mDistanceY < headHeight) {
                    // With headHeight 300 and 150 pixels scrolled, progress is 0.5. With the
                    // default heights, the search row sits 22.5 dp lower and the title is 45 dp up
                    // at half opacity.
                    float progress = 1 - mDistanceY / headHeight;
                    applyProgress(progress);
                } else {
                    applyProgress(0);
                }
            }
        });
    }

    /**
     * Applies a given progress without scrolling. The offsets are read from view positions and
     * widths, so the views must already be laid out.
     */
    public void onWindowFocusChanged(float progress) {
        applyProgress(progress);
    }

    public void setMarginX(float marginX) {
        this.marginX = marginX;
    }

    public void setSearchHeightDP(float searchHeightDP) {
        this.searchHeightDP = searchHeightDP;
    }

    public void setTitleHeightDP(float titleHeightDP) {
        this.titleHeightDP = titleHeightDP;
    }

    private void applyProgress(float progress) {
        float translationSearchY = progress * searchHeightDP;
        float translationBarY = (1 - progress) * titleHeightDP;

        // Each offset is the full distance to the progress-1 layout scaled by progress, so at 0
        // every view is untranslated and unscaled.
        float translationX = getTrX(search_txt) * progress;
        float scaleX = 1 + getScX(search_txt, v_center, v_right) * progress;
        float translationRiX = getRiTrX(v_right) * progress;
        float translationCX = getCX(search_txt, v_right) * progress;
        float alpha = 1.0f * progress;
        search_txt.setTranslationY(DensityUtils.dp2px(context, translationSearchY));
        v_center.setTranslationY(DensityUtils.dp2px(context, translationSearchY));
        v_right.setTranslationY(DensityUtils.dp2px(context, translationSearchY));
        search_txt.setTranslationX(-translationX);
        v_center.setTranslationX(translationCX);
        v_right.setTranslationX(translationRiX);
        v_center.setScaleX(scaleX);
        if (title != null) {
            title.setTranslationY(-DensityUtils.dp2px(context, translationBarY));
            title.setAlpha(alpha);
        }
    }

    /**
     * 计算left边上移动距离
     */
    private float getTrX(View leftView) {
        // Shifting left by this amount puts the view's left edge at marginX.
        return leftView.getLeft() - marginX ;
    }

    /**
     * 计算right边移动距离
     */
    private float getRiTrX(View rightView) {
        // Shifting right by this amount puts the view's right edge marginX short of the screen
        // width.
        return ScreenUtils.getScreenWidth(context) - rightView.getRight() - marginX;
    }

    /**
     * 获取拉伸比例
     */
    private float getScX(View leftView, View centerView, View rightView) {
        // Until the center bar has a width, this returns 1, so scaleX becomes 1 + progress.
        if (centerView.getWidth() == 0) {
            return 1;
        }
        // Target gap over current gap, minus 1. For a 1080 screen, marginX 0, 100-pixel-wide side
        // views and a 700-pixel gap, this gives 880/700 - 1 ≈ 0.257.
        return ((ScreenUtils.getScreenWidth(context) - marginX * 2 - leftView.getWidth() - rightView.getWidth())
                / (rightView.getLeft() - leftView.getRight()) - 1);
    }

    /**
     * 计算中间平移距离
     */
    private float getCX(View leftView, View rightView) {
        // Target gap center minus current gap center. With the left view at 40-140 and the right
        // at 840-940 on a 1080 screen, this is 540 - 490 = 50 pixels.
        return ((ScreenUtils.getScreenWidth(context) - marginX * 2 - leftView.getWidth() - rightView.getWidth()) / 2 + leftView.getWidth() + marginX)
                - ((rightView.getLeft() - leftView.getRight()) / 2.0f + leftView.getRight());
    }
}
