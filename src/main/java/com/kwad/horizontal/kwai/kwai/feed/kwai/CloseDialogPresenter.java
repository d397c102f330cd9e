/*
 * Lets the close icon of a feed item open a report dialog for that item's ad template. onCreate
 * finds the close ImageView and registers this presenter as its listener, and onBind stores the
 * template from the caller context. A click goes through onClick, which builds an AspectJ join
 * point and passes a closure to AspectTest's onClickLitener. The click body, onClick_aroundBody0,
 * opens the dialog only for the close icon. The dialog reads the template field, so it uses
 * whatever the last onBind stored.
 */
package com.kwad.horizontal.kwai.kwai.feed.kwai;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.horizontal.kwai.kwai.kwai.FeedCallerContext;
import com.kwad.horizontal.kwai.kwai.kwai.FeedPresenterBase;
import com.kwad.sdk.contentalliance.detail.photo.blacklist.ReportDialog;
import com.kwad.sdk.contentalliance.detail.photo.blacklist.ReportParams;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.mob.adsdk.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseDialogPresenter extends FeedPresenterBase
        implements View.OnClickListener {
    public ReportDialog dialog;
    public ImageView closeView;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    public AdTemplate template;

    private void showCloseDialog() {
        final ReportParams reportParams = new ReportParams(template);
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // taps while it is open do not stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ReportDialog(getContext(), reportParams);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Reads the template field when the dialog appears, so it reports the item
                    // bound at that moment.
                    AdReportManager.reportReportDialogShow(template);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        template = ((FeedCallerContext) callerContext).adTemplate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeView = (ImageView) findViewById(R.id.ksad_horizontal_feed_item_close);
        closeView.setOnClickListener(this);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", CloseDialogPresenter.class);
        // The static part for executing onClick(View) is built once, in the static initializer,
        // and every click's join point reuses it.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.horizontal.kwai.kwai.a.kwai.a", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(CloseDialogPresenter closeDialogPresenter, View view, JoinPoint joinPoint) {
        // Identity check: a view other than closeView passed in here does nothing.
        if (closeDialogPresenter.closeView == view) {
            closeDialogPresenter.showCloseDialog();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest aspectOf = AspectTest.aspectOf();
        // The slot order here (presenter, view, join point) must match the indexes that
        // CloseDialogPresenter$AjcClosure1.run casts.
        Object[] objArr = new Object[]{this, view, makeJP};
        aspectOf.onClickLitener(new CloseDialogPresenter$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
