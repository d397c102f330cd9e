/*
 * Deletes one picked evaluation image when its delete control is clicked, but only after the click
 * passes AspectTest's time filter. A static AspectJ join-point part is built once when the class
 * loads. Each onClick wraps that part into a join point and hands it to onClickAdvice.
 * onClickAdvice checks and updates the last-click time held in the aspect, and only then runs
 * onClickBody. onClickBody removes the entry at the stored position from the activity's listFile
 * and imageList and redraws the grid.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EvaluateImageDeleteListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final ExchangeGoodsActivity.EvaluateImagesAdapter adapter;
    /**
     * Fixed when the listener is made, and it must be a valid index in both listFile and imageList
     * when a click is accepted.
     */
    final int position;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ExchangeGoodsActivity.java", com.norvaren.zhengbaooncloud.ui.activity.EvaluateImageDeleteListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.ui.activity.ExchangeGoodsActivity$EvaluateImagesAdapter$1", "android.view.View", "v", "", "void"), 438);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, point, AspectTest.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Ignores clicks that arrive sooner than AspectTest's filter interval after the last accepted one.
    private static final void onClickAdvice(com.norvaren.zhengbaooncloud.ui.activity.EvaluateImageDeleteListener listener, View view, JoinPoint joinPoint, AspectTest aspectTest, ProceedingJoinPoint proceedingJoinPoint) {
        // Example: if the interval were 500 ms and the last accepted click was at 10,000, a click
        // at 10,300 gives 300 < 500 and is dropped, while one at 10,600 runs.
        if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest)) {
            // The time is stored before the body runs, so a click whose body throws still starts a
            // new interval.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    EvaluateImageDeleteListener(ExchangeGoodsActivity.EvaluateImagesAdapter evaluateImagesAdapter, int i) {
        this.adapter = evaluateImagesAdapter;
        this.position = i;
    }

    private static final void onClickBody(com.norvaren.zhengbaooncloud.ui.activity.EvaluateImageDeleteListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.activity.listFile.remove(listener.position);
        // Both lists lose the entry at the same index so they stay in step, and later entries move
        // down by one before the grid is redrawn.
        listener.adapter.activity.imageList.remove(listener.position);
        listener.adapter.activity.initGridView();
    }
}
