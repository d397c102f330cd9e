/*
 * Tap counter on the panel's space view, which d registers only under a config check. Each click
 * passes through AspectTest, then the body bumps the panel's field g and, past the threshold,
 * builds a labelled string from bb.t() and e.a(), passes it to n.a, calls y.a with the context and
 * resets the count.
 */
package com.kwad.sdk.contentalliance.detail.photo.blacklist;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.utils.bb;
import com.kwad.sdk.utils.y;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class d$4 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0;
    public final d this$0;
    
    static
    {
        ajc$preClinit();
    }
    
    public d$4(final d panel) {
        this.this$0 = panel;
    }
    
    private static void ajc$preClinit() {
        final Factory factory = new Factory("<Unknown>", d$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.sdk.contentalliance.detail.photo.c.d$4", "android.view.View", "arg0", "", "void"), 0);
    }
    
    static final void onClick_aroundBody0(final d$4 photoBottomPanel$4, final View view, final JoinPoint joinPoint) {
        // debug aid: reacts once the space has been tapped more than 10 times
        final g panel = photoBottomPanel$4.this$0;
        ++panel.g;
        // With g at 0, taps one to ten only increment it and the eleventh is the first to pass;
        // the reset below means another eleven taps are needed before this branch runs again.
        if (panel.g > 10) {
            final StringBuilder sb = new StringBuilder();
            sb.append("did:");
            sb.append(bb.t());
            sb.append("\u2014\u2014\u2014\u2014\u2014\u2014egid:");
            sb.append(com.kwad.sdk.core.a.e.a());
            com.kwad.sdk.utils.n.a(photoBottomPanel$4.this$0.getContext(), "ksad_debug_deviceId_and_gid", sb.toString());
            y.a(photoBottomPanel$4.this$0.getContext(), "hello");
            photoBottomPanel$4.this$0.g = 0;
        }
    }
    
    @Override
    public void onClick(final View view) {
        final JoinPoint makeJP = Factory.makeJP(d$4.ajc$tjp_0, this, this, view);
        final AspectTest aspectOf = AspectTest.aspectOf();
        aspectOf.onClickLitener(new d$4$AjcClosure1(new Object[] { this, view, makeJP }).linkClosureAndJoinPoint(69648));
    }
}
