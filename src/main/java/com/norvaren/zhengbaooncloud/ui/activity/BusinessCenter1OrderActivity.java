/*
 * Shows an order-details screen with three pages of BusinessCenter1OrderFragment, keyed "1", "2"
 * and "3", under tabs titled member, team and merchant orders. initData builds the fragments and
 * titles and hands them to a SimpleFragmentPagerAdapter. It then links the tabs to the pager and
 * opens the page chosen by the "tag" intent extra.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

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
import com.norvaren.zhengbaooncloud.ui.fragment.BusinessCenter1OrderFragment;

/**
 * 订单明细
 */
public class BusinessCenter1OrderActivity extends Base1Activity {
    /**
     * These fields are package-private so the view binder in this package can assign them;
     * initData dereferences them, so it must run only after they are bound.
     */
    ImageView ivBack;
    TextView tvTitle;
    TabLayout tab;
    ViewPager viewPager;
    private SimpleFragmentPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_center1_order;
    }

    @Override
    public void initData() {
        tvTitle.setText("订单明细");
        BaseFragment[] fragments = new BaseFragment[3];
        fragments[0] = BusinessCenter1OrderFragment.newInstance("1");
        fragments[1] = BusinessCenter1OrderFragment.newInstance("2");
        fragments[2] = BusinessCenter1OrderFragment.newInstance("3");
        String[] titles = new String[]{
                "会员订单", "团队订单", "商家订单"
        };

        // A limit of 3 is more than the two other pages, so every fragment stays alive when
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
        // tag counts from 1: tag 2 selects index 1, the fragment created with "2". With no extra,
        // the default 0 gives -1, which ViewPager clamps to the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("tag",0)-1);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.rb_white)));
    }

    public void leftClick(View v) {
        finish();
    }
}
