/*
 * Handles taps on the float ad's close button through the AspectTest aspect. The body detaches the
 * float view from its parent, reports event code 7 for the placement and calls the float
 * listener's onClose when a listener is set.
 */
package ad.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import d2.constant.AdConstants;
import d2.stats.StatsReporter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FloatCloseListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    public final FloatView floatView;

    public FloatCloseListener(FloatView floatView) {
        this.floatView = floatView;
    }

    static final void onClick_aroundBody0(FloatCloseListener closeListener, View view, JoinPoint joinPoint) {
        ViewParent parent = closeListener.floatView.getParent();
        // If the view has no parent, or the parent is not a ViewGroup, it stays where it is, but
        // the report and the callback still happen. When removal detaches it from a window,
        // FloatView.onDetachedFromWindow clears the pending rotation.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(closeListener.floatView);
        }
        StatsReporter.getInstance().report(null, AdConstants.AD_TYPE_FLOAT, FloatView.getPlacementId(closeListener.floatView), null, null,
                7, 0, null);
        if (FloatView.getFloatViewListener(closeListener.floatView) != null) {
            FloatView.getFloatViewListener((closeListener.floatView)).onClose();
        }
    }

    @Override
    public void onClick(View view) {
        // Must keep the slot order that FloatCloseListener$AjcClosure1.run expects.
        Object[] args = new Object[]{this, view, Factory.makeJP(staticPart, this, this, view)};
        AspectTest.aspectOf().onClickLitener(new FloatCloseListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FloatView.java", FloatCloseListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "d2.l1.c$b", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }
}
