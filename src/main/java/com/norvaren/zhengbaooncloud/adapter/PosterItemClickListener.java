/*
 * Handles a click on one poster item by passing it through a time filter kept by AspectTest before
 * it reaches the ItemClickListener of the MorePosterAdapter. onClick builds a join point from the
 * static part made in the class initializer, then calls the advice method with the aspect
 * instance. The advice either drops the click or runs onClick_aroundBody0, which forwards the view
 * and the stored position.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PosterItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MorePosterAdapter adapter;
    final int position;

    static {
        ajc$preClinit();
    }

    PosterItemClickListener(MorePosterAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    private static final void onClick_aroundBody0(PosterItemClickListener clickListener, View view, JoinPoint joinPoint) {
        // Reads the adapter's listener at click time, so a listener set after binding is still
        // used.
        clickListener.adapter.itemClickListener.onClick(view, clickListener.position);
    }

    // Drops clicks that arrive within the aspect's filter interval after the previous one
    private static final void onClick_aroundBody1$advice(PosterItemClickListener clickListener, View view, JoinPoint joinPoint, AspectTest aspectTest, ProceedingJoinPoint proceedingJoinPoint) {
        // Suppose the filter interval were 500 ms and the last click came at 1000. A click at 1400
        // is dropped, while a click at 1500 passes and becomes the new last click. The last-click
        // time lives in the aspect instance, so every listener using that instance shares it.
        if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest)) {
            // The time is stored before forwarding, so a click whose handler throws still counts
            // for the filter.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
            try {
                onClick_aroundBody0(clickListener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MorePosterAdapter.java", PosterItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.MorePosterAdapter$1", "android.view.View", "v", "", "void"), 76);
    }

    @Override
    public void onClick(View view) {
        // The cast in the next call relies on the object from Factory.makeJP also implementing
        // ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
