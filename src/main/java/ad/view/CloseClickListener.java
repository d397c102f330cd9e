/*
 * Handles a tap on the close button of a native express ad. Like the other click listeners here,
 * it routes the tap through AspectTest's click advice by way of a closure. The real body detaches
 * the card from its parent and then reports the close to the view's listener with its unit id.
 */
package ad.view;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public final NativeExpressView nativeExpressView;

    static {
        ajc$preClinit();
    }

    public CloseClickListener(NativeExpressView nativeExpressView) {
        this.nativeExpressView = nativeExpressView;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NativeExpressView.java", CloseClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "d2.l1.e$b", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The card is removed before onAdClose fires, so the listener sees it already detached from
     * its parent.
     */
    static final void onClick_aroundBody0(CloseClickListener closeClickListener, View view, JoinPoint joinPoint) {
        closeClickListener.nativeExpressView.removeFromParent();
        closeClickListener.nativeExpressView.nativeExpressListener.onAdClose(closeClickListener.nativeExpressView.unitId);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest aspect = AspectTest.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.onClickLitener(new CloseClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
