/*
 * Opens the goods details screen for the tapped recommendation row and passes that item's id and
 * image path as intent extras. On each click, onClick builds an AspectJ join point from the
 * class-level static part and hands it, with the aspect instance from aspectOf, to onClickAdvice.
 * The advice drops clicks that come too soon after the last accepted one and otherwise runs
 * onClickBody. The static initializer fills the static part once, so it is ready before any
 * onClick call.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GoodsClickListener implements View.OnClickListener {
    /**
     * Describes the execution of onClick for AspectJ. It is built once in preClinit and shared by
     * every instance.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final HomeRecommendAdapter1 adapter;
    /**
     * Adapter position captured when the row was bound. At click time it is used as an index into
     * adapter.list.
     */
    final int position;

    GoodsClickListener(HomeRecommendAdapter1 homeRecommendAdapter1, int position) {
        this.adapter = homeRecommendAdapter1;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(staticPart, this, this, view);
        onClickAdvice(this, view, makeJP, AspectTest.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter1.java", GoodsClickListener.class);
        staticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.HomeRecommendAdapter1$2", "android.view.View", "v", "", "void"), 96);
    }

    // ignores clicks that follow the previous one within the aspect's filter time
    private static final void onClickAdvice(GoodsClickListener goodsClickListener, View view, JoinPoint proceedingJoinPoint, AspectTest aspectTest, ProceedingJoinPoint joinPoint) {
        long currentTimeMillis = System.currentTimeMillis();
        // Accepts the click only if the time since the stored last click is at least the filter
        // threshold. For example, with a stored time of 1000 and a threshold of 500, a click at
        // 1300 is dropped and one at 1600 goes through.
        if (currentTimeMillis - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest)) {
            // The time is stored before the body runs, so a click whose body throws still blocks
            // later clicks inside the window.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
            try {
                onClickBody(goodsClickListener, view, (JoinPoint) joinPoint);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    private static final void onClickBody(GoodsClickListener goodsClickListener, View view, JoinPoint joinPoint) {
        // Reads the entry at position from the adapter's list twice, once for the id and once for
        // the image, and starts the activity from the adapter's context.
        goodsClickListener.adapter.context.startActivity(new Intent(goodsClickListener.adapter.context, GoodsDetailsActivity.class).putExtra("goodsId", goodsClickListener.adapter.list.get(goodsClickListener.position).getId()).putExtra("image", goodsClickListener.adapter.list.get(goodsClickListener.position).getGoods_image()));
    }
}
