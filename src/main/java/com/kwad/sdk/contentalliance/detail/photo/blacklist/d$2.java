/*
 * Cancel-button listener for d. A click goes through the aspect's onClickLitener as an AspectJ
 * closure, and the wrapped body then calls the owning panel's c().
 */
package com.kwad.sdk.contentalliance.detail.photo.blacklist;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class d$2 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0;
    public final d this$0;
    
    static
    {
        ajc$preClinit();
    }
    
    public d$2(final d panel) {
        this.this$0 = panel;
    }
    
    private static void ajc$preClinit() {
        final Factory factory = new Factory("<Unknown>", d$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.sdk.contentalliance.detail.photo.c.d$2", "android.view.View", "arg0", "", "void"), 0);
    }
    
    static final void onClick_aroundBody0(final d$2 photoBottomPanel$2, final View view, final JoinPoint joinPoint) {
        // Reaches c() through this$0, the panel passed at construction; d$3 calls the same method,
        // so the cancel button and a tap on the panel itself share one path.
        photoBottomPanel$2.this$0.c();
    }
    
    @Override
    public void onClick(final View view) {
        final JoinPoint makeJP = Factory.makeJP(d$2.ajc$tjp_0, this, this, view);
        final AspectTest aspectOf = AspectTest.aspectOf();
        aspectOf.onClickLitener(new d$2$AjcClosure1(new Object[] { this, view, makeJP }).linkClosureAndJoinPoint(69648));
    }
}
