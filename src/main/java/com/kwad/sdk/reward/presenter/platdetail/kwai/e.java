/*
 * Drives the reward countdown panel of an ad detail screen. c() looks up the views and must run
 * before a(), which reads the ad template and download helper from the shared a_5 context, fills
 * the panel and registers progressListener so playback progress keeps the countdown current. i_()
 * unregisters it. Clicks pass through the AspectTest aspect via e$AjcClosure1 into
 * onClick_aroundBody0, which starts the download action and reports the click through its
 * callback.
 */
package com.kwad.sdk.reward.presenter.platdetail.kwai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.contentalliance.detail.video.g;
import com.kwad.sdk.contentalliance.detail.video.h;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.SimpleImageLoadingListener;
import com.kwad.sdk.core.imageloader.utils.IoUtils;
import com.kwad.sdk.core.report.a_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.glide.framesequence.FrameSequence;
import com.kwad.sdk.reward.f;
import com.kwad.sdk.utils.az;
import com.kwad.sdk.widget.WebpAnimationImageView;
import com.mob.adsdk.R;

import java.io.InputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class e extends f implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  public ImageView closeButton;
  public TextView countDownNewView;
  public TextView countDownView;
  public String defaultTip;
  public com.kwad.sdk.core.download.a.b downloadHelper;
  public WebpAnimationImageView rewardIcon;
  public ViewGroup rewardContainer;
  public TextView rewardTipView;
  public ImageView soundSwitchView;
  public AdTemplate adTemplate;

  // Counts down to the reward time, capped by the ad's configured limit
  public g progressListener = new h() {
    @Override
    public void a(long duration, long playedPosition) {
      AdInfo adInfo = com.kwad.sdk.core.response.a.c.l(e.this.adTemplate);
      long rewardTime = com.kwad.sdk.core.response.a.a.p(adInfo);
      // A rewardTime of zero or less means no cap, so the full duration is used.
      if (rewardTime > 0) {
        duration = Math.min(duration, rewardTime);
      }
      e.this.updateCountDown(duration, playedPosition);
    }
  };

  private void updateCountDown(long duration, long playedPosition) {
    // Remaining milliseconds round to the nearest second: 15000 minus 4600 leaves 10400, and 10.4
    // + 0.5 truncates to 10, shown as "10s"; 400 ms left gives 0.9, which truncates to 0.
    int seconds = (int) ((((float) (duration - playedPosition)) / 1000.0f) + 0.5f);
    // At zero the countdown hides, the success tip replaces the default one and the reward end is
    // signalled; every later tick at zero repeats this.
    if (seconds <= 0) {
      e.this.countDownNewView.setVisibility(8);
      e.this.rewardTipView.setText(e.this.t().getString(R.string.ksad_reward_success_tip));
      e.this.notifyRewardEnd();
    } else if (seconds == 0) {
      return;
    } else {
      e.this.countDownNewView.setText(seconds + "s");
      e.this.countDownNewView.setVisibility(0);
      e.this.rewardTipView.setText(e.this.defaultTip);
    }
  }

  private void loadRewardIcon(final String url) {
    SimpleImageLoadingListener listener;
    // When az.a is true for the url, or frame sequences are disabled, the static drawable is shown
    // and no load starts.
    if (az.a(url) || !FrameSequence.isEnable()) {
      this.rewardIcon.setImageResource(R.drawable.ksad_reward_icon_detail);
      return;
    }
    listener = new SimpleImageLoadingListener() {
      @Override
      public boolean onDecode(String imageUri, InputStream inputStream, DecodedResult decodedResult) {
        boolean decoded = true;
        try {
          FrameSequence decodeStream = FrameSequence.decodeStream(inputStream);
          IoUtils.closeSilently(inputStream);
          decodedResult.mFrameSequence = decodeStream;
          if (decodeStream == null) {
            decoded = false;
          }
          return decoded;
        } catch (Throwable throwable) {
          com.kwad.sdk.core.d.a.a(throwable);
          return false;
        }
      }

      @Override
      public void onLoadingComplete(String imageUri, View view, DecodedResult decodedResult) {
        // Results for other uris are ignored; an animated sequence is preferred and started,
        // otherwise a bitmap is used only if not recycled.
        if (url.equals(imageUri)) {
          if (decodedResult.mFrameSequence != null) {
            rewardIcon.setWebpStream(decodedResult.mFrameSequence);
            rewardIcon.a();
          } else if (decodedResult.mBitmap != null && !decodedResult.mBitmap.isRecycled()) {
            rewardIcon.setImageBitmap(decodedResult.mBitmap);
          }
        }
      }
    };
    KSImageLoader.loadImage(url, this.adTemplate, KSImageLoader.IMGOPTION_ENTRY_FS(), listener);
  }

  @Override
  public void a() {
    super.a();
    // adTemplate must be set here because bindRewardViews reads it.
    this.adTemplate = this.a_5.f;
    this.downloadHelper = this.a_5.j;
    bindRewardViews();
    this.a_5.i.a(this.progressListener);
  }

  @Override
  public void c() {
    super.c();
    this.countDownView = (TextView) b(R.id.ksad_video_count_down);
    this.soundSwitchView = (ImageView) b(R.id.ksad_video_sound_switch);
    this.closeButton = (ImageView) b(R.id.ksad_detail_close_btn);
    this.rewardContainer = (ViewGroup) b(R.id.ksad_reward_container_new);
    // The icon, new countdown and tip views are searched only inside rewardContainer.
    this.rewardIcon = (WebpAnimationImageView) this.rewardContainer.findViewById(R.id.ksad_detail_reward_icon_new);
    this.countDownNewView = (TextView) this.rewardContainer.findViewById(R.id.ksad_video_count_down_new);
    this.rewardTipView = (TextView) this.rewardContainer.findViewById(R.id.ksad_detail_reward_tip_new);
  }

  @Override
  public void i_() {
    super.i_();
    // Removes the listener added in a() so later progress no longer touches these views.
    this.a_5.i.b(this.progressListener);
    this.rewardIcon.b();
  }

  private void reportRewardClick() {
    // Passes the template, code 41, touch coordinates from a_5.h and a_5.d to a_2.a, then calls
    // a_5.b.a().
    a_2.a(this.adTemplate, 41, this.a_5.h.getTouchCoords(), this.a_5.d);
    this.a_5.b.a();
  }

  private void notifyRewardEnd() {
    this.a_5.b.e();
  }

  private void bindRewardViews() {
    // Zeroes the sound switch's left margin and hides the old countdown; countDownNewView shows
    // the time instead.
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.soundSwitchView.getLayoutParams();
    marginLayoutParams.leftMargin = 0;
    this.soundSwitchView.setLayoutParams(marginLayoutParams);
    this.countDownView.setVisibility(8);
    AdInfo adInfo = com.kwad.sdk.core.response.a.c.l(this.adTemplate);
    // Scaled by 1000 into milliseconds; the cap applies only when nonzero, so 30 with rewardTime
    // 15000 gives 15000 ("15s"), while 0 stays 0 and the first updateCountDown shows the success
    // tip at once.
    long duration = com.kwad.sdk.core.response.a.a.b(adInfo) * 1000;
    long rewardTime = com.kwad.sdk.core.response.a.a.p(adInfo);
    if (rewardTime > 0 && duration != 0) {
      duration = Math.min(rewardTime, duration);
    }
    this.defaultTip = com.kwad.sdk.core.response.a.b.b(this.adTemplate);
    // Uses the localized default tip when az.a is true for the template's tip.
    if (az.a(this.defaultTip)) {
      this.defaultTip = t().getString(R.string.ksad_reward_default_tip);
    }
    loadRewardIcon(com.kwad.sdk.core.response.a.b.c(this.adTemplate));
    updateCountDown(duration, 0);
    this.rewardContainer.setOnClickListener(this);
    this.rewardContainer.setVisibility(0);
  }

  @Override
  // Autogenerated
  public void onClick(View view) {
    // Wraps this, the view and a join point built from ajc$tjp_0 into a closure for AspectTest;
    // the click body runs only if the aspect proceeds.
    AspectTest.aspectOf().onClickLitener(new e$AjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
  }

  static final void onClick_aroundBody0(final e presenter, View view, JoinPoint joinPoint) {
    // Only the reward container reacts; the builder gets the template, download helper, the value
    // 2 and a callback, so the click is reported only when that callback fires.
    if (view == presenter.rewardContainer) {
      com.kwad.sdk.core.download.a.a.a(new com.kwad.sdk.core.download.a.a.a_2(view.getContext()).a(presenter.adTemplate).a(presenter.downloadHelper).a(2).a(new com.kwad.sdk.core.download.a.a.b() {
        @Override
        public void a() {
          presenter.reportRewardClick();
        }
      }));
    }
  }

  static {
      // ajc$tjp_0 must exist before any onClick builds a join point from it.
      ajc$preClinit();
  }

  private static final void ajc$preClinit() {
      Factory factory = new Factory("<Unknown>", e.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.sdk.reward.presenter.platdetail.kwai.e", "android.view.View", "arg0", "", "void"), 0);
  }
}
