/*
 * Holds the skip listener, the clicked view and the join point so that AspectTest's around advice
 * can run SkipViewClickListener's real body when it proceeds.
 */
package ad.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SkipViewClickListener$AjcClosure1 extends AroundClosure {
    public SkipViewClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SkipViewClickListener.onClick_aroundBody0((SkipViewClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
