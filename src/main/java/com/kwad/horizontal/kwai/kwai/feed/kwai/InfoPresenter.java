/*
 * Fills in a feed item's title, author and publish date, and handles taps on its close icon.
 * onCreate finds the views and registers this presenter as the close icon's listener. onBind reads
 * the ad template and hides the title or author view when that text is empty. A click passes
 * through onClick and AspectTest's onClickLitener to onClick_aroundBody0. For an ad, that body
 * shows a toast. Otherwise it opens a dislike dialog, and that dialog's report action opens a
 * report dialog. Both dialogs read the template field, so they act on the item bound most
 * recently.
 */
package com.kwad.horizontal.kwai.kwai.feed.kwai;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.horizontal.kwai.kwai.kwai.FeedCallerContext;
import com.kwad.horizontal.kwai.kwai.kwai.FeedPresenterBase;
import com.kwad.sdk.contentalliance.detail.photo.action.PhotoAction;
import com.kwad.sdk.contentalliance.detail.photo.blacklist.DislikeDialog;
import com.kwad.sdk.contentalliance.detail.photo.blacklist.PhotoBindContext;
import com.kwad.sdk.contentalliance.detail.photo.blacklist.ReportAction;
import com.kwad.sdk.contentalliance.detail.photo.blacklist.ReportDialog;
import com.kwad.sdk.contentalliance.detail.photo.blacklist.ReportParams;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.NumberFormatter;
import com.kwad.sdk.utils.ToastUtil;
import com.mob.adsdk.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InfoPresenter extends FeedPresenterBase
        implements View.OnClickListener {
    public TextView titleView;
    public TextView authorView;
    public TextView dateView;
    public AdTemplate template;
    public ImageView closeView;
    public DislikeDialog dislikeDialog;
    public ReportDialog reportDialog;

    private void showReportDialog() {
        final ReportParams reportParams = new ReportParams(template);
        // A new report dialog is built only if none exists or the old one has closed, which
        // prevents duplicates from repeated report actions.
        if (reportDialog == null || !reportDialog.isShowing()) {
            reportDialog = new ReportDialog(getContext(), reportParams);
            reportDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Reads the template field when the dialog is shown, not when it is built.
                    AdReportManager.reportReportDialogShow(template);
                }
            });
            reportDialog.show();
        }
    }

    private void showDislikeDialog() {
        // The dialog offers dislike, report and block entries and hides share. It is built on
        // every call, even when the existing dialog is still showing and the new one is not used.
        PhotoBindContext photoBindContext = new PhotoBindContext.Builder()
                .setShowDislike(true)
                .setShowReport(true)
                .setShowBlock(true).setShowShare(false)
                .setAdTemplate(template).build();

        // Same guard as the report dialog: a dialog that is already visible is kept, and no second
        // one is shown.
        if (dislikeDialog == null || !dislikeDialog.isShowing()) {
            dislikeDialog = new DislikeDialog(getContext(), photoBindContext);
            dislikeDialog.setListener(new DislikeDialog.Listener() {
                @Override
                public void onShow() {
                    // Records that the dislike dialog was shown, for the current template.
                    AdReportManager.reportDislikeDialogShow(template);
                }

                @Override
                public void onActionClick(PhotoAction photoAction) {
                    // the report entry opens the report dialog
                    if (photoAction instanceof ReportAction) {
                        showReportDialog();
                    }
                }
            });
            dislikeDialog.show();
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        template = ((FeedCallerContext) callerContext).adTemplate;
        //标题、作者、时间
        String title = AdTemplateHelper.getTitle(template);
        // A null or empty title sets GONE rather than INVISIBLE, so the view leaves no gap in the
        // layout; a non-empty title makes the view visible again after an earlier GONE.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        String username = AdTemplateHelper.getAuthorName(template);
        // The author view follows the same rule as the title, reset on each bind because the views
        // are reused across items.
        if (!TextUtils.isEmpty(username)) {
            authorView.setText(username);
            authorView.setVisibility(View.VISIBLE);
        } else {
            authorView.setVisibility(View.GONE);
        }
        // The date is always set, with no empty check; its text comes from
        // NumberFormatter.formatTime on the template's publish time.
        dateView.setText(NumberFormatter.formatTime(AdTemplateHelper.getPublishTime(template)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = (TextView) findViewById(R.id.ksad_horizontal_feed_item_title);
        authorView = (TextView) findViewById(R.id.ksad_horizontal_feed_item_author_name);
        dateView = (TextView) findViewById(R.id.ksad_horizontal_feed_item_publish_date);
        closeView = (ImageView) findViewById(R.id.ksad_horizontal_feed_item_close);
        // The same close-icon id is looked up here as in CloseDialogPresenter.
        closeView.setOnClickListener(this);
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", InfoPresenter.class);
        // The static part is built once in the static initializer and shared by every click's join
        // point.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.horizontal.kwai.kwai.a.kwai.b", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(InfoPresenter infoPresenter, View view, JoinPoint joinPoint) {
        // Only a click on the close icon does anything; any other view is ignored.
        if (infoPresenter.closeView == view) {
            // Ads get an immediate confirmation toast with no dialog; every other template opens
            // the dislike dialog.
            if (AdTemplateHelper.isAd(infoPresenter.template)) {
                ToastUtil.show(infoPresenter.getContext(), "操作成功，将减少此类推荐");
            } else {
                infoPresenter.showDislikeDialog();
            }
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest aspectOf = AspectTest.aspectOf();
        // The slot order must match the indexes that InfoPresenter$AjcClosure1.run reads.
        Object[] objArr = new Object[]{this,  view, makeJP};
        aspectOf.onClickLitener(new InfoPresenter$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
