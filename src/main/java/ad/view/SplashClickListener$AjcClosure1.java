/*
 * Holds the splash listener, the clicked view and the join point so that AspectTest's around
 * advice can run SplashClickListener's real body when it proceeds.
 */
package ad.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashClickListener$AjcClosure1 extends AroundClosure {
    public SplashClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SplashClickListener.onClick_aroundBody0((SplashClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
