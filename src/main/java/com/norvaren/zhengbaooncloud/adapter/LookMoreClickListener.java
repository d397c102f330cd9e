/*
 * Forwards a click on the "look more" footer to the adapter's LookMoreListener together with the
 * footer's position. onClick wraps each click in an AspectJ join point built from the static part
 * that the static initializer creates. It passes that join point, with the aspect instance, to
 * onClickAdvice. Clicks too close to the last accepted one are dropped; the rest reach
 * onClickBody.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LookMoreClickListener implements View.OnClickListener {
    /**
     * Static description of onClick's execution, created once in preClinit before any instance
     * exists.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final HomeRecommendAdapter1 adapter;
    final int position;

    LookMoreClickListener(HomeRecommendAdapter1 homeRecommendAdapter1, int position) {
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
        Factory factory = new Factory("HomeRecommendAdapter1.java", LookMoreClickListener.class);
        staticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.HomeRecommendAdapter1$1", "android.view.View", "v", "", "void"), 76);
    }

    // ignores clicks that follow the previous one within the aspect's filter time
    private static final void onClickAdvice(LookMoreClickListener lookMoreClickListener, View view, JoinPoint proceedingJoinPoint, AspectTest aspectTest, ProceedingJoinPoint joinPoint) {
        long currentTimeMillis = System.currentTimeMillis();
        // The click passes only when the time since the stored last click reaches the threshold.
        // For example, with a stored time of 2000 and a threshold of 500, a click at 2400 is
        // dropped and one at 2500 passes.
        if (currentTimeMillis - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest)) {
            // Storing the time before the call means even a failing look call starts a new filter
            // window.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
            try {
                onClickBody(lookMoreClickListener, view, (JoinPoint) joinPoint);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    private static final void onClickBody(LookMoreClickListener lookMoreClickListener, View view, JoinPoint joinPoint) {
        // Passes the adapter position captured when the footer was bound, not a position read at
        // click time.
        lookMoreClickListener.adapter.lookMoreListener.look(lookMoreClickListener.position);
    }
}
