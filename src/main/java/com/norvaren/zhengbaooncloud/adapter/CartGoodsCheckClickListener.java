/*
 * Handles taps on a cart row's select checkbox. onClick wraps each tap in an AspectJ join point
 * and passes it to onClickAdvice, which drops a tap that comes too soon after the last accepted
 * click and otherwise runs onClickBody. onClickBody stores the new checked state in the row's
 * CarBean, sets it on the holder's checkbox and reports it to the adapter's checkChildListener.
 * The last-click time is kept on the AspectTest object returned by aspectOf(). The other cart
 * listeners in this package read and write the same field.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.norvaren.zhengbaooncloud.bean.ShopCartBean;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartGoodsCheckClickListener implements View.OnClickListener {

    /**
     * These fields are captured for one row by ShopCartListAdapter.getView. bean is the list
     * element itself, so setChoosed changes what the next getView draws.
     */
    final ShopCartListAdapter adapter;
    final ShopCartBean.CarBean bean;
    final ShopCartListAdapter.ViewHolder holder;
    final int position;

    CartGoodsCheckClickListener(ShopCartListAdapter adapter, ShopCartBean.CarBean bean,
                          ShopCartListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.position = position;
    }

    private void onClickBody(View v) {

        //注意bean.setIsChecked反应在list中
        bean.setChoosed(((CheckBox) v).isChecked());
        //注意CheckBox有ischecked状态，而ListView中的item中的CheckBox又要有选中状态，
        // 所以需要控制CheckBox选中了但ListView中的item的CheckBox没有选中，所以需要保存点击item时CheckBox的状态
        holder.ckGoodsSelect.setChecked(((CheckBox) v).isChecked());
        // The callback receives the row position and the new state. If no CheckChildListener was
        // set, the null dereference is caught and printed by onClickAdvice.
        adapter.checkChildListener.checkChild(position, ((CheckBox) v).isChecked());
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory factory = new Factory("ShopCartListAdapter.java", CartGoodsCheckClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter." +
                        "ShopCartListAdapter$2", "android.view.View", "v", "", "void"), 124);
    }
    @Override
    public void onClick(View v) {
        // The join point uses this listener as both this and target, with v as its only argument.
        // The cast below assumes the factory's join point is also a ProceedingJoinPoint.
        final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this,v);
        onClickAdvice(this, v, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(CartGoodsCheckClickListener clicked, View v,
                                            JoinPoint joinPoint, AspectTest aspect,
                                            ProceedingJoinPoint point){
        //双击控件，不崩
        // 判断一个时间段内连续点击两次
        if ((System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect))
                < AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The tap already toggled the checkbox; undo it so the display matches the bean.
            ((CheckBox) v).setChecked(!((CheckBox) v).isChecked());
            return;
        }
        // Only accepted clicks update the stored time, so the window counts from the last accepted
        // click. With a window of, say, 500 ms, taps at 0, 300 and 600 ms run, are dropped, and
        // run.
        AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                System.currentTimeMillis());

        try {
            clicked.onClickBody(v);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
