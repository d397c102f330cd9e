package com.norvaren.zhengbaooncloud.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager adapter for view.CustomScrollViewPager. The pages register their own views with the
 * pager (setObjectForPosition), so paging and titles are those of SimpleFragmentPagerAdapter.
 */
public class CustomScrollViewPagerAdapter extends SimpleFragmentPagerAdapter {

    public CustomScrollViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
