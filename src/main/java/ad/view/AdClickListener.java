/*
 * Handles a click on a native express ad card. onClick packs the listener, the clicked view and a
 * join point into a closure and passes it to AspectTest's click advice, which may then run
 * onClick_aroundBody0. That body reports the click to the view's listener with its unit id, and
 * then lets AdClickHandler act on the view's ad entity.
 */
package ad.view;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import d2.util.AdClickHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AdClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public final NativeExpressView nativeExpressView;

    static {
        ajc$preClinit();
    }

    public AdClickListener(NativeExpressView nativeExpressView) {
        this.nativeExpressView = nativeExpressView;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NativeExpressView.java", AdClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "d2.l1.e$a", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Needs nativeExpressListener and adEntity to be set on the view already. The listener is told
     * about the click before AdClickHandler acts on it.
     */
    static final void onClick_aroundBody0(AdClickListener adClickListener, View view, JoinPoint joinPoint) {
        adClickListener.nativeExpressView.nativeExpressListener.onAdClick(adClickListener.nativeExpressView.unitId);
        AdClickHandler.getInstance().handleClick(adClickListener.nativeExpressView.getContext(), adClickListener.nativeExpressView.adEntity);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest aspect = AspectTest.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.onClickLitener(new AdClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
