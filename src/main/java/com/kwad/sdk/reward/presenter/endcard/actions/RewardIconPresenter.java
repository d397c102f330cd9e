/*
 * Shows a tappable reward icon on the end card, as a static image or an animated WebP on the left
 * or right, and sends taps into the ad-click flow. It listens both to the process-wide
 * RewardResultDispatcher and to the context's ad-state changes. A reward result shows the icon
 * directly, while a state change shows it only when the reward is verified and the card is not
 * skipped, finished or already granted. onUnbind removes both listeners, stops animations and
 * hides every icon view. Animated icons load by URL through KSImageLoader, with a decoder that
 * builds a frame sequence.
 */
package com.kwad.sdk.reward.presenter.endcard.actions;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.core.download.helper.AdClickHandler;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.SimpleImageLoadingListener;
import com.kwad.sdk.core.imageloader.utils.IoUtils;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.helper.AdDisplayHelper;
import com.kwad.sdk.glide.framesequence.FrameSequence;
import com.kwad.sdk.reward.RewardPresenterBase;
import com.kwad.sdk.reward.RewardResultDispatcher;
import com.kwad.sdk.reward.kwai.AdStateListener;
import com.kwad.sdk.reward.kwai.RewardResultListener;
import com.kwad.sdk.utils.StringUtil;
import com.kwad.sdk.widget.WebpAnimationImageView;
import com.mob.adsdk.R;

import java.io.InputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RewardIconPresenter
        extends RewardPresenterBase
        implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public ViewGroup iconLayout;
    public ImageView iconView;
    public WebpAnimationImageView newLeftIcon;
    public WebpAnimationImageView newRightIcon;

    /**
     * Returns early on a skipped end card, a finished play or a granted reward. After that the
     * icon shows only if rewardVerified is set.
     */
    public final AdStateListener stateListener = new AdStateListener() {
        @Override
        public void onStateChanged() {
            if (RewardIconPresenter.this.rewardContext.skipEndCard || RewardIconPresenter.this.isPlayFinished() || RewardIconPresenter.this.isRewardGranted()) {
                return;
            }
            if (RewardIconPresenter.this.rewardContext.rewardVerified) {
                RewardIconPresenter.this.showRewardIcon();
            }
        }
    };
    /**
     * This listener is added to a singleton dispatcher, so onUnbind must remove it or results
     * would keep reaching an unbound presenter.
     */
    public final RewardResultListener resultListener = new RewardResultListener() {
        @Override
        public void onRewardResult() {
            RewardIconPresenter.this.showRewardIcon();
        }
    };

    @Override // com.kwad.sdk.reward.RewardPresenterBase
    public void onBind() {
        super.onBind();
        RewardResultDispatcher.getInstance().addListener(this.resultListener);
        this.rewardContext.addAdStateListener(this.stateListener);
    }

    /**
     * Every view is null-checked because each lookup may find nothing. In the new style the static
     * icon is hidden, and orientation 1 shows the left WebP icon and the layout, while any other
     * orientation shows the right one and hides the layout. In the old style both WebP icons are
     * hidden and the static icon and layout are shown.
     */
    private void showRewardIcon() {
        ViewGroup layout;
        if (this.rewardContext.newEndCardStyle) {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
            String iconUrl = AdDisplayHelper.getRewardIconUrl(this.rewardContext.adTemplate);
            if (this.rewardContext.screenOrientation != 1) {
                WebpAnimationImageView webpAnimationImageView = this.newRightIcon;
                if (webpAnimationImageView != null) {
                    loadWebpIcon(webpAnimationImageView, iconUrl);
                    this.newRightIcon.setVisibility(0);
                    this.newRightIcon.setOnClickListener(this);
                }
                ViewGroup viewGroup = this.iconLayout;
                if (viewGroup != null) {
                    // With the right-side icon, the layout container is hidden rather than shown.
                    viewGroup.setVisibility(8);
                    return;
                }
                return;
            }
            WebpAnimationImageView webpAnimationImageView2 = this.newLeftIcon;
            if (webpAnimationImageView2 != null) {
                loadWebpIcon(webpAnimationImageView2, iconUrl);
                this.newLeftIcon.setVisibility(0);
                this.newLeftIcon.setOnClickListener(this);
            }
            layout = this.iconLayout;
            if (layout == null) {
                return;
            }
        } else {
            ImageView imageView2 = this.newLeftIcon;
            if (imageView2 != null) {
                imageView2.setVisibility(8);
            }
            ImageView imageView3 = this.newRightIcon;
            if (imageView3 != null) {
                imageView3.setVisibility(8);
            }
            ImageView imageView4 = this.iconView;
            if (imageView4 != null) {
                imageView4.setVisibility(0);
                this.iconView.setOnClickListener(this);
            }
            layout = this.iconLayout;
            if (layout == null) {
                return;
            }
        }
        // Reached only from the left new-style branch and the old-style branch.
        layout.setVisibility(0);
    }

    @Override // com.kwad.sdk.reward.RewardPresenterBase
    public void onCreate() {
        super.onCreate();
        this.iconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
        this.iconView = (ImageView) findViewById(R.id.ksad_end_reward_icon);
        this.newLeftIcon = (WebpAnimationImageView) findViewById(R.id.ksad_end_reward_icon_new_left);
        this.newRightIcon = (WebpAnimationImageView) findViewById(R.id.ksad_end_reward_icon_new_right);
    }

    @Override // com.kwad.sdk.reward.RewardPresenterBase
    public void onUnbind() {
        super.onUnbind();
        RewardResultDispatcher.getInstance().removeListener(this.resultListener);
        this.rewardContext.removeAdStateListener(this.stateListener);
        // Each animation is stopped before its view is hidden.
        if (this.newLeftIcon != null) {
            this.newLeftIcon.stopPlay();
            this.newLeftIcon.setVisibility(8);
        }
        if (this.newRightIcon != null) {
            this.newRightIcon.stopPlay();
            this.newRightIcon.setVisibility(8);
        }
        if (this.iconLayout != null) {
            this.iconLayout.setVisibility(8);
        }
        if (this.iconView != null) {
            this.iconView.setVisibility(8);
        }
    }

    private void handleRewardIconClick() {
        AdReportManager.reportClick(this.rewardContext.adTemplate, 41, this.rewardContext.rootContainer.getTouchCoords(), this.rewardContext.reportExtra);
        this.rewardContext.actionListener.onAdClicked();
    }

    // The click goes through AspectTest, which runs onClick_aroundBody0 via the closure.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest aspectTest = AspectTest.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspectTest.onClickLitener(new RewardIconPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", RewardIconPresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.sdk.reward.presenter.a.a.c", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Only the static icon and the two WebP icons take part, and iconLayout gets no click listener
     * here. The click is reported and forwarded only when AdClickHandler calls back.
     */
    static final void onClick_aroundBody0(RewardIconPresenter rewardIconPresenter, View view, JoinPoint joinPoint) {
        if (view == rewardIconPresenter.iconView || view == rewardIconPresenter.newLeftIcon || view == rewardIconPresenter.newRightIcon) {
            AdClickHandler.handleClick(new AdClickHandler.Builder(view.getContext()).setAdTemplate(rewardIconPresenter.rewardContext.adTemplate).setDownloadHelper(rewardIconPresenter.rewardContext.downloadHelper).setForce(false).setItemType(2).setCallback(new AdClickHandler.Callback() {
                @Override
                public void onClickHandled() {
                    rewardIconPresenter.handleRewardIconClick();
                }
            }));
        }
    }

    /**
     * Falls back to the bundled drawable when the URL is empty or frame sequences are unsupported.
     * A load is skipped when the view's tag already equals the URL. The tag is set only after an
     * animated decode, so a bitmap-only result is loaded again on the next show.
     */
    private void loadWebpIcon(final WebpAnimationImageView webpAnimationImageView, final String str) {
        if (StringUtil.isEmpty(str) || !FrameSequence.isEnable()) {
            webpAnimationImageView.setImageResource(R.drawable.ksad_reward_icon_end);
        } else if (!str.equals(webpAnimationImageView.getTag())) {
            KSImageLoader.loadImage(str, this.rewardContext.adTemplate, KSImageLoader.IMGOPTION_ENTRY, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, DecodedResult decodedResult) {
                    // Results for any other URI are ignored, so a stale load cannot replace this
                    // icon.
                    if (str.equals(imageUri)) {
                        // The animated path sets the tag and starts playback. Without a frame
                        // sequence the bitmap is used, unless it is null or recycled.
                        if (decodedResult.mFrameSequence != null) {
                            webpAnimationImageView.setWebpStream(decodedResult.mFrameSequence);
                            webpAnimationImageView.setTag(imageUri);
                            webpAnimationImageView.startPlay();
                            return;
                        }
                        Bitmap bitmap = decodedResult.mBitmap;
                        if (bitmap != null && !bitmap.isRecycled()) {
                            webpAnimationImageView.setImageBitmap(decodedResult.mBitmap);
                        }
                    }
                }

                @Override
                public boolean onDecode(String imageUri, InputStream inputStream, DecodedResult decodedResult) {
                    // Returns true only when a frame sequence was decoded. Any throwable is logged
                    // and gives false.
                    try {
                        FrameSequence decodeStream = FrameSequence.decodeStream(inputStream);
                        IoUtils.closeSilently(inputStream);
                        decodedResult.mFrameSequence = decodeStream;
                        return decodedResult.mFrameSequence != null;
                    } catch (Throwable throwable) {
                        Logger.printStackTrace(throwable);
                        return false;
                    }
                }
            });
        }
    }
}
