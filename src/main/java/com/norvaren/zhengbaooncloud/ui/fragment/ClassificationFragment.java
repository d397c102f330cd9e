/*
 * Shows a product categories screen that pages between a classification fragment and a brand
 * fragment in a ViewPager, with tab titles from string resources. The status bar is set up from
 * statusTv on creation and again each time the fragment is shown after being hidden. A click
 * handler opens SearchActivity.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.SimpleFragmentPagerAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.ui.activity.SearchActivity;
import com.norvaren.zhengbaooncloud.utils.StatusBarUtil;

/*
 * 描述：   商品分类页面
 */
public class ClassificationFragment extends BaseFragment {


    TextView statusTv;
    ImageView searchIv;
    TabLayout tab;
    ViewPager viewPager;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(mActivity, statusTv);
        initData();
    }

    private void initData() {
        // Pages and titles are matched by index, so the first tab shows ClassifyOneFragment and
        // the second shows BrandFragment.
        BaseFragment[] fragments = new BaseFragment[]{
                new ClassifyOneFragment(),
                new BrandFragment(),

        };
        String[] titles = new String[]{
                getResources().getString(R.string.rb_classify),
                getResources().getString(R.string.brands)
        };
        // A limit equal to the page count, here 2, keeps both pages alive when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.length);
        //关联适配器
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));

        tab.setupWithViewPager(viewPager);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.rb_white)));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //在最前端显示 相当于调用了onResume();
            StatusBarUtil.setStatusBar(mActivity, statusTv);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_classification;
    }


    public void onViewClicked() {
        startActivity(new Intent(mActivity, SearchActivity.class));
    }
}
