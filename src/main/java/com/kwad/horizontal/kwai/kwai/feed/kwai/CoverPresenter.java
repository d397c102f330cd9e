/*
 * Loads one cover image for a feed item and sizes its view to a third of the usable row width.
 * onCreate finds the cover ImageView and builds a colour placeholder from a resource. onBind fixes
 * the view size on first use, reads the ad template and the cover URL from its news info, then
 * loads the image through Glide. The Glide request is tied to the caller's fragment and carries a
 * CoverImageListener with that URL and template. onCreate must run before onBind, because both the
 * view and the placeholder are created there.
 */
package com.kwad.horizontal.kwai.kwai.feed.kwai;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kwad.horizontal.kwai.kwai.kwai.FeedCallerContext;
import com.kwad.horizontal.kwai.kwai.kwai.FeedPresenterBase;
import com.kwad.sdk.CoverImageListener;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.NewsInfo;
import com.kwad.sdk.glide.Glide;
import com.kwad.sdk.ui.kwai.FastClickChecker;
import com.mob.adsdk.R;

public class CoverPresenter extends FeedPresenterBase {
    public ImageView coverView;
    public ColorDrawable placeholder;
    public AdTemplate template;
    public int coverWidth;

    private void loadImage(ImageView imageView, String url) {
        FeedCallerContext kSFragment = (FeedCallerContext) callerContext;
        Glide.with(kSFragment.fragment)
                .load(url)
                .a(new CoverImageListener(url, template))
                .a(placeholder)
                .c(placeholder)
                .into(imageView);
    }

    // the width is computed once; three covers share the row
    private void updateCoverSize() {
        // coverWidth is 0 until the first bind, so later binds keep the stored size and skip the
        // layout change.
        if (coverWidth != 0) {
            return;
        }
        // Example: a 1080 px screen, a 30 px image margin counted twice and 24 px padding give
        // (1080 - 60 - 24) / 3 = 332 after truncation to int.
        coverWidth = (int) ((FastClickChecker.getScreenWidth(getActivity())
                - FastClickChecker.getDimensionPixelSize(getContext(), R.dimen.ksad_horizontal_news_image_margin) * 2
                - FastClickChecker.getDimensionPixelSize(getContext(), R.dimen.ksad_horizontal_news_padding)) / 3f);
        ViewGroup.LayoutParams params = coverView.getLayoutParams();
        params.width = coverWidth;
        // The height keeps a 4:3 ratio. With a width of 332: 332 * 3 = 996, 996 / 4 = 249.
        params.height = (int) (params.width * 3 / 4F);
        coverView.setLayoutParams(params);
    }

    @Override
    public void onBind() {
        super.onBind();
        updateCoverSize();
        template = ((FeedCallerContext) callerContext).adTemplate;
        NewsInfo newsInfo = AdTemplateHelper.getNewsInfo(template);
        //封面
        NewsInfo.ImageInfo coverImageInfo = AdInfoHelper.getCoverImageInfo(newsInfo);
        String coverUrl = coverImageInfo.url;
        loadImage(coverView, coverUrl);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        coverView = (ImageView) findViewById(R.id.ksad_horizontal_feed_item_cover);
        placeholder = FastClickChecker.getColorDrawable(getContext(), R.color.ksad_default_img_color);
    }
}
