/*
 * Wraps the blacklist click body as an AspectJ around-closure so that advice can run it later.
 */
package com.kwad.sdk.contentalliance.detail.photo.blacklist;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class b$AjcClosure1 extends AroundClosure {
    public b$AjcClosure1(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Must match the order of the state array built in b.onClick: presenter, view, join point.
        b.onClick_aroundBody0((b) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
