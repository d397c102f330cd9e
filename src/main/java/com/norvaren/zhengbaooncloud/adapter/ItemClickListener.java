/*
 * Routes a tap on a recommended product, or on a NotListAdapter entry, to its handler. The
 * constructor that built the listener decides the path. With a NotListAdapter, onClick starts the
 * detail screen at once. Otherwise onClick wraps the call in a join point and passes it through
 * AspectTest's time filter, which then calls notifyItemClick. The filter reads and writes a
 * last-click time held by the AspectTest aspect.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.ui.activity.FindListDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Product click handler. It passes the view and the bound position to the adapter's
 * FindRecyclerListener, under the same click filter as the footer.
 * Built by NotListAdapter instead, it opens the detail screen for the bean captured at bind time,
 * passing its id as the "id" extra through that adapter's context.
 */
class ItemClickListener implements View.OnClickListener {
    final HomeRecommendAdapter adapter;
    final int position;
    final NearbyDynamicBean bean;
    final NotListAdapter notListAdapter;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * Builds the static join-point part once, in the static initializer, so every click's join
     * point reuses it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeRecommendAdapter.java", ItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.norvaren.zhengbaooncloud.adapter.HomeRecommendAdapter$2", "android.view.View", "v", "",
                        "void"), 97);
    }

    static {
        initJoinPoints();
    }

    ItemClickListener(HomeRecommendAdapter homeRecommendAdapter, int i) {
        this.adapter = homeRecommendAdapter;
        this.position = i;
        this.bean = null;
        this.notListAdapter = null;
    }

    /**
     * Here adapter stays null and position stays 0, so onClick always takes the NotListAdapter
     * branch. The bean is the one captured when the row was bound.
     */
    ItemClickListener(NotListAdapter adapter,NearbyDynamicBean bean) {
        this.adapter = null;
        this.position = 0;
        this.notListAdapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // This branch skips the click filter, so each rapid tap starts the detail screen.
        if (notListAdapter != null) {
            notListAdapter.context.startActivity(new Intent(notListAdapter.context, FindListDetailsActivity.class).putExtra("id", bean.getId()));
            return;
        }
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        ItemClickListener itemClickListener = this;
        onClickWithAspect(itemClickListener, view, makeJP, AspectTest.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Ignores clicks that come within the aspect's filter interval of the last accepted one
    private static final void onClickWithAspect(ItemClickListener itemClickListener, View view, JoinPoint joinPoint, AspectTest aspectTest, ProceedingJoinPoint joinPoint1) {
        // A tap is accepted when the time since the last accepted click is at least the filter
        // interval F. If the last accepted click was at t, a tap at t+F-1 is dropped and a tap at
        // t+F passes.
        if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest)) {
            // The time is stored before the handler runs, so a handler that throws still starts a
            // new interval.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
            try {
                notifyItemClick(itemClickListener, view, joinPoint1);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void notifyItemClick(ItemClickListener itemClickListener, View view, JoinPoint joinPoint) {
        // Reports the position captured at bind time. If no listener was set, the
        // NullPointerException is caught and printed by onClickWithAspect.
        itemClickListener.adapter.findRecyclerListener.onClick(view, itemClickListener.position);
    }
}
