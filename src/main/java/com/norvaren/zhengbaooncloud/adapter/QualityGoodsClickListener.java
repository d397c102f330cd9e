/*
 * Opens the goods details screen for the entry at a bound position, passing its id and image path
 * as extras. onClick wraps each call in an AspectJ join point and passes it to the advice on the
 * AspectTest instance that aspectOf() returns. The advice runs the body only when enough time has
 * passed since the last recorded click. The join point's static part is built once, when the class
 * loads.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QualityGoodsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final QualityGoodsActivityAdapter1 adapter;
    final int position;

    QualityGoodsClickListener(QualityGoodsActivityAdapter1 qualityGoodsActivityAdapter1, int position) {
        this.adapter = qualityGoodsActivityAdapter1;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, makeJP, AspectTest.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    static {
        // This block comes after the field's null initializer in source order, so the static part
        // built here is not overwritten.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("QualityGoodsActivityAdapter1.java", QualityGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.QualityGoodsActivityAdapter1$2", "android.view.View", "v", "", "void"), 95);
    }

    // Ignores clicks that come sooner than the aspect's filter time after the last one
    private static final void onClick_aroundBody1$advice(QualityGoodsClickListener qualityGoodsActivityAdapter1_2, View v, JoinPoint joinPoint, AspectTest aspectTest, ProceedingJoinPoint proceedingJoinPoint) {
        if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
            try {
                // Anything the body throws is printed and swallowed, so a failed lookup or launch
                // never escapes onClick.
                onClick_aroundBody0(qualityGoodsActivityAdapter1_2, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClick_aroundBody0(QualityGoodsClickListener qualityGoodsActivityAdapter1_2, View v, JoinPoint joinPoint) {
        // The entry is looked up at click time by the position captured at bind time, so it is
        // whatever the adapter's list holds at that index when the click happens.
        qualityGoodsActivityAdapter1_2.adapter.context.startActivity(new Intent(qualityGoodsActivityAdapter1_2.adapter.context, GoodsDetailsActivity.class).putExtra("goodsId", qualityGoodsActivityAdapter1_2.adapter.list.get(qualityGoodsActivityAdapter1_2.position).getId()).putExtra("image", qualityGoodsActivityAdapter1_2.adapter.list.get(qualityGoodsActivityAdapter1_2.position).getGoods_image()));
    }
}
