/*
 * Opens the full recommendation screen when the adapter's footer row is tapped. onClick builds a
 * join point from the static part prepared at class load. It hands that join point and the
 * AspectTest aspect to onClickWithAspect, which lets the tap through only after the filter
 * interval has passed and then calls startRecommendActivity.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.ui.activity.RecommendedForYouActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecommendMoreClickListener implements View.OnClickListener {
    final HomeRecommendAdapter adapter;
    /**
     * The static initializer fills this before any instance exists, so onClick never sees it
     * unset.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeRecommendAdapter.java", RecommendMoreClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.norvaren.zhengbaooncloud.adapter.HomeRecommendAdapter$1", "android.view.View", "v", "",
                        "void"), 76);
    }

    static {
        initJoinPoints();
    }

    RecommendMoreClickListener(HomeRecommendAdapter homeRecommendAdapter) {
        this.adapter = homeRecommendAdapter;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        RecommendMoreClickListener recommendMoreClickListener = this;
        onClickWithAspect(recommendMoreClickListener, view, makeJP, AspectTest.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Ignores clicks that come within the aspect's filter interval of the last accepted one
    private static final void onClickWithAspect(RecommendMoreClickListener recommendMoreClickListener, View view, JoinPoint joinPoint, AspectTest aspectTest, ProceedingJoinPoint joinPoint1) {
        // Uses the same test as product rows: the time since the last accepted click must reach
        // the filter interval, or the tap is dropped without any feedback.
        if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
            try {
                // Any exception from starting the activity is printed rather than rethrown, so a
                // failed tap does not propagate out of the click dispatch.
                startRecommendActivity(recommendMoreClickListener, view, joinPoint1);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void startRecommendActivity(RecommendMoreClickListener recommendMoreClickListener, View view, JoinPoint joinPoint) {
        // Starts the screen from the adapter's context and passes a "cid" extra.
        recommendMoreClickListener.adapter.context.startActivity(new Intent(recommendMoreClickListener.adapter.context, RecommendedForYouActivity.class).putExtra("cid", ""));
    }
}
