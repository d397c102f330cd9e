/*
 * Shows one of two call buttons on the end card and handles taps on it. onBind caches the
 * template, action listener and download helper from the reward context and registers an ad-state
 * listener, and onCreate finds both buttons. When the state changes and the end card is not
 * skipped, a non-empty button text decides whether a button shows at all, orientation and style
 * pick which one, and a show is reported. Taps go through AspectTest to onClick_aroundBody0, which
 * passes them to AdClickHandler and reports and notifies only when the handler calls back.
 */
package com.kwad.sdk.reward.presenter.endcard.actions;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.core.download.helper.AdClickHandler;
import com.kwad.sdk.core.download.helper.DownloadHelper;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.helper.AdDisplayHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.reward.RewardPresenterBase;
import com.kwad.sdk.reward.kwai.AdStateListener;
import com.kwad.sdk.reward.kwai.RewardActionListener;
import com.mob.adsdk.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CallButtonPresenter
        extends RewardPresenterBase
        implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public AdTemplate adTemplate;
    public TextView leftCallButton;
    public TextView rightCallButton;
    public RewardActionListener actionPresenter;
    public DownloadHelper downloadParams;
    public AdStateListener stateListener = new AdStateListener() {
        @Override
        public void onStateChanged() {
            if (CallButtonPresenter.this.rewardContext.skipEndCard) {
                return;
            }
            CallButtonPresenter.this.showCallButton();
        }
    };

    /**
     * With an empty text neither button's visibility changes and no show is reported, so after
     * onUnbind both stay GONE.
     */
    private void showCallButton() {
        String buttonText = AdDisplayHelper.getCallButtonText(this.adTemplate);
        if (!TextUtils.isEmpty(buttonText)) {
            TextView textView = this.leftCallButton;
            // The right button is used only when orientation is not 1 and showLeftCallButton and
            // newEndCardStyle are not both true. For example, orientation 2 with
            // showLeftCallButton true and newEndCardStyle false picks the right button, while
            // orientation 1 always uses the left.
            if (this.rewardContext.screenOrientation != 1 && (!this.rewardContext.showLeftCallButton || !this.rewardContext.newEndCardStyle)) {
                this.leftCallButton.setVisibility(8);
                this.rightCallButton.setText(buttonText);
                this.rightCallButton.setVisibility(0);
                textView = this.rightCallButton;
            } else {
                this.rightCallButton.setVisibility(8);
                this.leftCallButton.setText(buttonText);
                this.leftCallButton.setVisibility(0);
            }
            // Only the visible button gets this click listener.
            textView.setOnClickListener(this);
            reportCallButtonShow();
        }
    }

    private void reportCallButtonShow() {
        AdReportManager.reportShow(this.adTemplate, 17, this.rewardContext.reportExtra);
    }

    private void reportCallButtonClick() {
        AdReportManager.reportClick(this.adTemplate, 39, this.rewardContext.rootContainer.getTouchCoords(), this.rewardContext.reportExtra);
    }

    private void notifyAdClicked() {
        this.actionPresenter.onAdClicked();
    }

    @Override // com.kwad.sdk.reward.RewardPresenterBase
    public void onBind() {
        super.onBind();
        // notifyAdClicked reads actionPresenter, so onBind must run before any tap is handled.
        this.actionPresenter = this.rewardContext.actionListener;
        this.adTemplate = this.rewardContext.adTemplate;
        this.downloadParams = this.rewardContext.downloadHelper;
        // Registered here and removed in onUnbind, so state changes reach this presenter only
        // while it is bound.
        this.rewardContext.addAdStateListener(this.stateListener);
    }

    @Override // com.kwad.sdk.reward.RewardPresenterBase
    public void onCreate() {
        super.onCreate();
        this.leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        this.rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override // com.kwad.sdk.reward.RewardPresenterBase
    public void onUnbind() {
        super.onUnbind();
        this.rewardContext.removeAdStateListener(this.stateListener);
        // Both buttons are set to GONE no matter which one was shown.
        this.leftCallButton.setVisibility(8);
        this.rightCallButton.setVisibility(8);
    }

    // The click goes through AspectTest, which runs onClick_aroundBody0 via the closure.
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest aspectTest = AspectTest.aspectOf();
        // The element order must match the casts in CallButtonPresenter$AjcClosure1.run:
        // presenter, view, join point.
        Object[] state = {this, view, joinPoint};
        aspectTest.onClickLitener(new CallButtonPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", CallButtonPresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.sdk.reward.presenter.a.a.a", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Taps on any view other than the two buttons are ignored. Force is false and item type is 2,
     * and the click report and listener call happen only inside onClickHandled, so neither runs if
     * the handler does not call back.
     */
    static final void onClick_aroundBody0(CallButtonPresenter callButtonPresenter, View view, JoinPoint joinPoint) {
        if (view == callButtonPresenter.leftCallButton || view == callButtonPresenter.rightCallButton) {
            AdClickHandler.handleClick(new AdClickHandler.Builder(view.getContext()).setAdTemplate(callButtonPresenter.adTemplate).setDownloadHelper(callButtonPresenter.downloadParams).setForce(false).setItemType(2).setCallback(new AdClickHandler.Callback() {
                @Override
                public void onClickHandled() {
                    callButtonPresenter.reportCallButtonClick();
                    callButtonPresenter.notifyAdClicked();
                }
            }));
        }
    }
}
