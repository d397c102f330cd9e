/*
 * Passes a tap on a whole cart row to the adapter's lookMoreListener with the row position, using
 * the same double-click filter as the other cart listeners. onClick builds a join point from the
 * static part created at class load. onClickAdvice compares the current time with the last
 * accepted click stored on the AspectTest object, and only then calls onClickBody. Any Throwable
 * from the callback, including one caused by a listener that was never set, is printed instead of
 * being thrown further.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartGoodsClickListener implements View.OnClickListener {

    final ShopCartListAdapter adapter;
    final int position;

    CartGoodsClickListener(ShopCartListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private void onClickBody(View v) {
        // position is the index fixed when getView built this row; it is not looked up again at
        // tap time.
        adapter.lookMoreListener.look(position);
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory factory = new Factory("ShopCartListAdapter.java", CartGoodsClickListener.class);
        // Built once when the class loads and reused for every tap. It describes execution of
        // onClick(View v) returning void on ShopCartListAdapter$1.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter." +
                        "ShopCartListAdapter$1", "android.view.View", "v", "", "void"), 116);
    }
    @Override
    public void onClick(View v) {
        final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this,v);
        onClickAdvice(this, v, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(CartGoodsClickListener clicked, View v,
                                                     JoinPoint joinPoint, AspectTest aspect,
                                                     ProceedingJoinPoint point){
        //双击控件，不崩
        // 判断一个时间段内连续点击两次
        if ((System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect))
                < AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // A dropped click leaves the stored time unchanged, so a burst of fast taps cannot
            // keep pushing the window forward.
            return;
        }
        AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                System.currentTimeMillis());

        try {
            clicked.onClickBody(v);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
