/*
 * Holds the values captured at a DialogClickListener tap so AspectJ around-advice can run the real
 * click body later through run.
 */
package ad.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickListener$AjcClosure1 extends AroundClosure {

    public DialogClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0, 1 and 2 hold the listener, the view and the join point, in the order
        // DialogClickListener.onClick packs them.
        Object[] closureState = this.state;
        DialogClickListener.onClick_aroundBody0((DialogClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
