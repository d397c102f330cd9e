/*
 * Holds the listener, view and join point for a d$1 click; when AspectJ advice proceeds, run
 * unpacks them in that order and calls d$1's click body.
 */
package com.kwad.sdk.contentalliance.detail.photo.blacklist;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class d$1$AjcClosure1 extends AroundClosure
{
    public d$1$AjcClosure1(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        d$1.onClick_aroundBody0((d$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
