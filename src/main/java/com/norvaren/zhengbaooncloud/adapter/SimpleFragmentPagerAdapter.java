package com.norvaren.zhengbaooncloud.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of fragments with a title each, for a TabLayout set up with the pager. Callers pass either
 * arrays or lists; page i shows fragments[i] under titles[i].
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;
    private List<String> titles;

    public SimpleFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        this(fm, Arrays.asList(fragments), Arrays.asList(titles));
    }

    /**
     * The lists are kept as given, not copied.
     */
    public SimpleFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
