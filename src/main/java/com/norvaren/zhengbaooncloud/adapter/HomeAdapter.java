/*
 * Adapts a list of views the caller built to a ViewPager. Each page attaches the stored view
 * itself to the container and detaches it again on destroy, so the same view objects come back
 * whenever a page returns.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list of ready-made views; each page's view is also its key object.
 */
public class HomeAdapter extends PagerAdapter {

    private List<View> mViews = new ArrayList<>();

    /**
     * The list is stored as given, not copied, so later edits to it need another notify.
     */
    public void setData(List<View> views) {
        mViews = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Comparing by identity works because instantiateItem returns the very view it added.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent, so destroyItem has to remove it before the same page is
        // added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
