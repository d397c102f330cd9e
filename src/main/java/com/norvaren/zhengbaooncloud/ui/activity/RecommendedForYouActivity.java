/*
 * Hosts a single RecommendedForYouFragment in fl_content, passing it the cid extra from the
 * launching intent, and closes when the back image is tapped.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.ui.fragment.RecommendedForYouFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 猜你喜欢（首页推荐的“查看更多”）：整页放一个 RecommendedForYouFragment，按 "cid" 取推荐商品
 */
public class RecommendedForYouActivity extends Base1Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommended_for_you;
    }

    @Override
    public void initData() {
        // An empty cid asks for recommendations across all categories.
        String cid = getIntent().getStringExtra("cid");
        // A missing extra becomes an empty string, so newInstance never receives null for cid.
        if (cid == null) {
            cid = "";
        }
        // replace rather than add: a repeat initData call swaps in a fresh fragment instead of
        // stacking another on top of the old one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, RecommendedForYouFragment.newInstance("", cid))
                .commit();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is wired, through @OnClick and the binding, so any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
