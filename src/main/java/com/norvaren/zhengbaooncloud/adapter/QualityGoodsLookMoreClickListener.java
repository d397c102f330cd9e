/*
 * Forwards a click on the "see more" footer to the adapter's LookMoreListener, passing the
 * footer's position. As in the goods listener, onClick packs the call into an AspectJ join point
 * and sends it through the AspectTest advice. A footer click that comes within the filter time of
 * the last recorded click is therefore dropped.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QualityGoodsLookMoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final QualityGoodsActivityAdapter1 adapter;
    final int position;

    QualityGoodsLookMoreClickListener(QualityGoodsActivityAdapter1 qualityGoodsActivityAdapter1, int position) {
        this.adapter = qualityGoodsActivityAdapter1;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, makeJP, AspectTest.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    static {
        // Runs after the field's null initializer, so ajc$tjp_0 keeps the static part built here.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("QualityGoodsActivityAdapter1.java", QualityGoodsLookMoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.QualityGoodsActivityAdapter1$1", "android.view.View", "v", "", "void"), 75);
    }

    // Ignores clicks that come sooner than the aspect's filter time after the last one
    private static final void onClick_aroundBody1$advice(QualityGoodsLookMoreClickListener qualityGoodsActivityAdapter1_1, View v, JoinPoint joinPoint, AspectTest aspectTest, ProceedingJoinPoint proceedingJoinPoint) {
        // The timestamp is read and written through the same AspectTest accessors that
        // QualityGoodsClickListener uses. So whenever aspectOf() returns one instance, a recent
        // goods click also blocks a footer click.
        if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
            try {
                onClick_aroundBody0(qualityGoodsActivityAdapter1_1, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClick_aroundBody0(QualityGoodsLookMoreClickListener qualityGoodsActivityAdapter1_1, View v, JoinPoint joinPoint) {
        // lookMoreListener is read now, not at bind time, so it can be set after the footer has
        // been bound.
        qualityGoodsActivityAdapter1_1.adapter.lookMoreListener.look(qualityGoodsActivityAdapter1_1.position);
    }
}
