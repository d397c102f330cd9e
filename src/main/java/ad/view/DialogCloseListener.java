/*
 * Handles taps on the interstitial dialog's close button. Each tap goes through the AspectTest
 * aspect as an around closure. The body then dismisses the dialog and tells its listener that the
 * ad closed.
 */
package ad.view;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DialogCloseListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    public final InterstitialAdDialog dialog;

    public DialogCloseListener(InterstitialAdDialog dialog) {
        this.dialog = dialog;
    }

    static final void onClick_aroundBody0(DialogCloseListener closeListener, View view, JoinPoint joinPoint) {
        // Dismissal comes first, so the dialog is already gone if the listener is null and the
        // next line throws.
        closeListener.dialog.dismiss();
        InterstitialAdDialog.getAdListener((closeListener.dialog)).onAdClose();
    }

    @Override
    public void onClick(View view) {
        // Slot order must match DialogCloseListener$AjcClosure1.run.
        Object[] args = new Object[]{this, view, Factory.makeJP(staticPart, this, this, view)};
        AspectTest.aspectOf().onClickLitener(new DialogCloseListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InterstitialAdDialog.java", DialogCloseListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "d2.l1.d$b", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }

}
