/*
 * Shows sharing material in two tabs, each a ShareFragment created with "1" or "2", paged by a
 * ViewPager linked to a TabLayout. The header's other button opens WebViewActivity on the tutorial
 * page "index/agreement/hair" under Constants.IP, and the back icon finishes the screen.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.SimpleFragmentPagerAdapter;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.fragment.ShareFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description:发圈素材
 */
public class ShareActivity extends Base1Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void initData() {
        tvTitle.setText("发圈素材");
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText("发圈教程");
        // fragments and mTitle are parallel arrays: the title at each index labels the fragment at
        // the same index, so both must change together.
        BaseFragment[] fragments = {ShareFragment.newInstance("1"), ShareFragment.newInstance("2")};
        String[] mTitle = {"每日爆款", "宣传素材"};
        // A limit of 2 keeps both pages in memory, so switching tabs does not recreate either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitle));
        // Linking the tabs to the pager makes the tab labels come from the adapter's titles and
        // keeps tab selection and page position in step.
        tab.setupWithViewPager(viewPager);
        // Setting the ripple colour to white hides the touch ripple on the tabs.
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.rb_white)));//去除水波纹
    }

    @Override
    protected void onDestroy() {
        // Only the default teardown runs; this activity holds no registrations to release.
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other://发圈教程
                startActivity(new Intent(mInstance,WebViewActivity.class).putExtra("url",Constants.IP+"index/agreement/hair").putExtra("title","发圈教程"));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }
}
