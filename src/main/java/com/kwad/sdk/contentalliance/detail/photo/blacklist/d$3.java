/*
 * Listener set on the panel view itself, covering taps that no clickable child consumes. The click
 * is wrapped as a join point and closure for AspectTest, and the real body calls the panel's c().
 */
package com.kwad.sdk.contentalliance.detail.photo.blacklist;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class d$3 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0;
    public final d this$0;
    
    static
    {
        ajc$preClinit();
    }
    
    public d$3(final d panel) {
        this.this$0 = panel;
    }
    
    private static void ajc$preClinit() {
        final Factory factory = new Factory("<Unknown>", d$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.sdk.contentalliance.detail.photo.c.d$3", "android.view.View", "arg0", "", "void"), 0);
    }
    
    static final void onClick_aroundBody0(final d$3 photoBottomPanel$3, final View view, final JoinPoint joinPoint) {
        // Same action as the cancel button in d$2; the buttons layout has its own listener d$1, so
        // taps there do not reach this method.
        photoBottomPanel$3.this$0.c();
    }
    
    @Override
    public void onClick(final View view) {
        final JoinPoint makeJP = Factory.makeJP(d$3.ajc$tjp_0, this, this, view);
        final AspectTest aspectOf = AspectTest.aspectOf();
        aspectOf.onClickLitener(new d$3$AjcClosure1(new Object[] { this, view, makeJP }).linkClosureAndJoinPoint(69648));
    }
}
