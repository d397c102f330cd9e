/*
 * Handles a tap on the footer row of HomeRecommendAdapter2 by passing that row's position to the
 * adapter's lookMoreListener, and drops taps that come too soon after an accepted one. onClick
 * builds an AspectJ join point from the static part ajc$tjp_0 and hands it, with the aspect from
 * AspectTest.aspectOf(), to onClickAdvice. onClickAdvice compares the current time with the
 * aspect's sLastclick and FILTER_TIMEM, records the new time and then runs onClickBody. The static
 * initializer fills ajc$tjp_0 when the class loads, so it is ready before any click builds a join
 * point.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassifyLookMoreClickListener implements View.OnClickListener {

    /**
     * Static description of the onClick method execution. ajc$preClinit sets it once and every
     * instance shares it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final HomeRecommendAdapter2 adapter;

    /**
     * Adapter position captured when the footer was bound. A click uses this stored value and does
     * not read the position again.
     */
    final int position;

    ClassifyLookMoreClickListener(HomeRecommendAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClickAdvice(this, v, localJoinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) localJoinPoint);
    }

    private static final void onClickBody(ClassifyLookMoreClickListener listener, View view, JoinPoint joinPoint) {
        // If setLookMoreListener was never called, this line throws. onClickAdvice catches the
        // Throwable and prints it, so the click handler still returns normally.
        listener.adapter.lookMoreListener.look(listener.position);
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory localFactory = new Factory("HomeRecommendAdapter2.java",
                ClassifyLookMoreClickListener.class);
        // The signature strings record modifiers, method name, declaring type name, parameter type
        // and name, and return type for the join point.
        ajc$tjp_0 = localFactory.makeSJP("method-execution",
                localFactory.makeMethodSig("1", "onClick",
                        "com.norvaren.zhengbaooncloud.adapter.HomeRecommendAdapter2$1", "android.view.View",
                        "v", "", "void"),

                76);
    }

    // Ignores clicks that follow the previous one within the aspect's filter interval
    private static final void onClickAdvice(
            ClassifyLookMoreClickListener listener,
            View view,
            JoinPoint joinPoint,
            AspectTest aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        // Example: a click 300 ms after the last accepted click is dropped whenever FILTER_TIMEM
        // is above 300. If the interval has passed, the click goes on to the body.
        if (System.currentTimeMillis() -
                AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect) >=
                AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // sLastclick is updated before the body runs, so a body that throws still starts a new
            // filter interval.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(
                    aspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
