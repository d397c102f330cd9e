/*
 * Keeps a FloatCloseListener tap's listener, view and join point so AspectJ around-advice can run
 * the close body through run.
 */
package ad.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FloatCloseListener$AjcClosure1 extends AroundClosure {

    public FloatCloseListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots are read in the order FloatCloseListener.onClick stores them.
        Object[] closureState = this.state;
        FloatCloseListener.onClick_aroundBody0((FloatCloseListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
