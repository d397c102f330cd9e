/*
 * Click listener for d's buttons layout whose wrapped body is empty. onClick packs itself, the
 * view and a fresh join point into a closure and passes it to AspectTest's onClickLitener.
 */
package com.kwad.sdk.contentalliance.detail.photo.blacklist;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class d$1 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0;
    public final d this$0;
    
    static
    {
        ajc$preClinit();
    }
    
    public d$1(final d panel) {
        this.this$0 = panel;
    }
    
    private static void ajc$preClinit() {
        final Factory factory = new Factory("<Unknown>", d$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.sdk.contentalliance.detail.photo.c.d$1", "android.view.View", "arg0", "", "void"), 0);
    }
    
    /**
     * The empty body still matters: registering the listener makes the layout clickable, so taps
     * inside it are consumed here and never reach the panel's own listener d$3.
     */
    static final void onClick_aroundBody0(final d$1 photoBottomPanel$1, final View view, final JoinPoint joinPoint) {
    }
    
    @Override
    public void onClick(final View view) {
        final JoinPoint makeJP = Factory.makeJP(d$1.ajc$tjp_0, this, this, view);
        final AspectTest aspectOf = AspectTest.aspectOf();
        aspectOf.onClickLitener(new d$1$AjcClosure1(new Object[] { this, view, makeJP }).linkClosureAndJoinPoint(69648));
    }
}
