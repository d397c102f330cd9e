/*
 * Handles taps on the interstitial dialog's container. Each tap is handed to the AspectTest aspect
 * as an around closure. The click body tells the dialog's listener about the click, then passes
 * the dialog's context and ad data to AdClickHandler. The static join point part is built once,
 * when the class loads.
 */
package ad.view;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import d2.util.AdClickHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DialogClickListener implements View.OnClickListener {

    /**
     * Set once by initJoinPoints from the static initializer, then reused by every onClick to
     * build a per-tap join point.
     */
    private static JoinPoint.StaticPart staticPart = null;

    public final InterstitialAdDialog dialog;

    public DialogClickListener(InterstitialAdDialog dialog) {
        this.dialog = dialog;
    }

    static final void onClick_aroundBody0(DialogClickListener clickListener, View view, JoinPoint joinPoint) {
        // getAdListener returns the dialog's listener field unchecked, so setListener must have
        // been called or this throws a NullPointerException.
        InterstitialAdDialog.getAdListener((clickListener.dialog)).onAdClick();
        AdClickHandler.getInstance().handleClick(clickListener.dialog.getContext(), InterstitialAdDialog.getAdData((clickListener.dialog)));
    }

    @Override
    public void onClick(View view) {
        // The argument order must match the slots that DialogClickListener$AjcClosure1.run reads
        // back.
        Object[] args = new Object[]{this, view, Factory.makeJP(staticPart, this, this, view)};
        // Whether the body runs depends on the aspect's onClickLitener proceeding with this
        // closure.
        AspectTest.aspectOf().onClickLitener(new DialogClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InterstitialAdDialog.java", DialogClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "d2.l1.d$c", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }

}
