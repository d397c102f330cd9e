/*
 * Shows a feed item's cover over a background image, using an animated WebP when possible.
 * onCreate sets up the WebP support with the application context, finds the two views and builds
 * two colour placeholders. onBind loads the background cover, then loads the cover either from the
 * WebP URL or from the static cover info. Every Glide request is tied to the caller's fragment and
 * carries a CoverImageListener with its URL and the template. onCreate must come before onBind,
 * because the placeholders and views are created there.
 */
package com.kwad.horizontal.kwai.kwai.feed.kwai;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.kwad.horizontal.kwai.kwai.kwai.FeedCallerContext;
import com.kwad.horizontal.kwai.kwai.kwai.FeedPresenterBase;
import com.kwad.sdk.CoverImageListener;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CoverInfo;
import com.kwad.sdk.glide.Glide;
import com.kwad.sdk.glide.RequestBuilder;
import com.kwad.sdk.glide.framesequence.FrameSequence;
import com.kwad.sdk.glide.load.engine.DiskCacheStrategy;
import com.kwad.sdk.glide.load.resource.bitmap.g;
import com.kwad.sdk.glide.webp.decoder.WebpFrameCacheStrategy;
import com.kwad.sdk.glide.webp.decoder.k;
import com.kwad.sdk.glide.webp.decoder.n;
import com.kwad.sdk.glide.webp.decoder.o;
import com.kwad.sdk.glide.webp.decoder.p;
import com.kwad.sdk.ui.kwai.FastClickChecker;
import com.mob.adsdk.R;

public class WebpCoverPresenter extends FeedPresenterBase {
    public ImageView coverBgView;
    public ImageView coverView;
    public ColorDrawable bgPlaceholder;
    public ColorDrawable placeholder;
    public AdTemplate template;

    private void loadWebpImage(ImageView imageView, String url) {
        FeedCallerContext kSFragment = (FeedCallerContext) callerContext;
        RequestBuilder<?> requestBuilder = Glide.with(kSFragment.fragment)
                .load(url)
                .a(placeholder)
                .c(placeholder)
                .a(k.class, new n(new g()));
        // Two decoder options and a disk cache strategy are set on the same builder before into,
        // because into starts the request with the options collected up to that point.
        requestBuilder.set(o.a, WebpFrameCacheStrategy.b)
                     .set(o.b, p.b)
                     .diskCacheStrategy(DiskCacheStrategy.d)
                     .a(new CoverImageListener(url, template))
                     .into(imageView);
    }

    /**
     * The placeholder parameter shadows the field: .a gets the parameter, while .c gets
     * this.placeholder. The background call therefore passes bgPlaceholder to .a but the cover
     * placeholder to .c.
     */
    private void loadCoverImage(ImageView imageView, String url, Drawable placeholder) {
        Glide.with(((FeedCallerContext) callerContext).fragment)
                .load(url)
                .a(new CoverImageListener(url, template))
                .a(placeholder)
                .c(this.placeholder)
                .into(imageView);
    }

    @Override
    public void onBind() {
        super.onBind();
        template = ((FeedCallerContext) callerContext).adTemplate;
        //背景封面
        String bgCoverUrl = AdTemplateHelper.getCoverBgUrl(template);
        // The background loads on every bind, whichever path the cover takes.
        loadCoverImage(coverBgView, bgCoverUrl, bgPlaceholder);
        //封面
        String webpUrl = AdTemplateHelper.getWebpCoverUrl(template);
        // The WebP path needs both a non-empty URL and FrameSequence.isEnable() to be true. If
        // either fails, the static cover from CoverInfo is used instead.
        if (!TextUtils.isEmpty(webpUrl) && FrameSequence.isEnable()) {
            loadWebpImage(coverView, webpUrl);
        } else {
            CoverInfo cover = AdTemplateHelper.getCoverInfo(template);
            String coverUrl = cover.getUrl();
            loadCoverImage(coverView, coverUrl, placeholder);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called with the application context on each onCreate, before onBind can request a WebP
        // load.
        com.kwad.sdk.glide.webp.e.a(getContext().getApplicationContext());
        coverBgView = (ImageView) findViewById(R.id.ksad_horizontal_feed_item_cover_bg);
        coverView = (ImageView) findViewById(R.id.ksad_horizontal_feed_item_cover);
        // The background and the cover use different placeholder colours, read from two separate
        // colour resources.
        bgPlaceholder = FastClickChecker.getColorDrawable(getContext(), R.color.ksad_default_img_bg_color);
        placeholder = FastClickChecker.getColorDrawable(getContext(), R.color.ksad_default_img_color);
    }
}
