/*
 * Passes a tap on a feed row's collection area to the adapter's findCollectionListener, along with
 * the row position. The tap goes through the same AspectTest interval check as the adapter's other
 * taps. onClick builds a join point from the class-load static part, and onClickAdvice decides
 * whether performClick runs.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectionClickListener implements View.OnClickListener {
    /**
     * The adapter's findCollectionListener field is read at tap time, so a listener set after
     * binding still takes effect.
     */
    final FollowListAdapter3 adapter;
    final int position;

    CollectionClickListener(FollowListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FollowListAdapter3.java", CollectionClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter3$2", "android.view.View",
                "v", "", "void"), 210);
    }

    /**
     * The last accepted time lives on the aspect from AspectTest.aspectOf(). A recent tap handled
     * by any listener sharing that aspect therefore also blocks this one.
     */
    private static final void onClickAdvice(CollectionClickListener collectionClickListener, View v, JoinPoint point, AspectTest aspect, ProceedingJoinPoint joinPoint) {
        // ignore clicks that come within the aspect's filter interval
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                performClick(collectionClickListener,v,joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void performClick(CollectionClickListener collectionClickListener, View v, JoinPoint point) {
        collectionClickListener.adapter.findCollectionListener.collection(v, collectionClickListener.position);
    }
}
