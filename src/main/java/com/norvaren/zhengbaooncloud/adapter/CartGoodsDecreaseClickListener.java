/*
 * Sends a tap on a cart row's minus control to editShopCartNumListener.doDecrease. It passes the
 * row position, the quantity TextView and whether the row's checkbox is ticked. onClick wraps the
 * tap in a join point, and onClickAdvice discards it if it falls within the AspectTest filter
 * window after the last accepted click. Otherwise onClickAdvice records the time and runs
 * onClickBody, printing anything thrown.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartGoodsDecreaseClickListener implements View.OnClickListener {

    final ShopCartListAdapter adapter;
    final int position;
    final ShopCartListAdapter.ViewHolder holder;

    CartGoodsDecreaseClickListener(ShopCartListAdapter adapter, int position, ShopCartListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    private void onClickBody(View v) {

        // The quantity view is passed instead of a number so the callback can read and rewrite the
        // count shown. The checkbox state is read at tap time, so a toggle made after the row was
        // drawn is included.
        adapter.editShopCartNumListener.doDecrease(position, holder.editGoodsNum, holder.ckGoodsSelect.isChecked());
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory factory = new Factory("ShopCartListAdapter.java", CartGoodsDecreaseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter." +
                        "ShopCartListAdapter$4", "android.view.View", "v", "", "void"), 139);
    }
    @Override
    public void onClick(View v) {
        final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this,v);
        onClickAdvice(this, v, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(CartGoodsDecreaseClickListener clicked, View v,
                                            JoinPoint joinPoint, AspectTest aspect,
                                            ProceedingJoinPoint point){
        //双击控件，不崩
        // 判断一个时间段内连续点击两次
        if ((System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect))
                < AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // Returning early means a quick double tap lowers the count once rather than twice.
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
