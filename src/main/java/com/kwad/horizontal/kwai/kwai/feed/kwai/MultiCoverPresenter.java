/*
 * Loads up to three cover images for a feed item into three fixed ImageViews. onCreate finds the
 * three views and builds one shared colour placeholder. onBind reads the ad template, takes the
 * image list from its news info, and loads the first three URLs through Glide. Each request is
 * tied to the caller's fragment and carries a CoverImageListener with its URL and the template.
 * onCreate must come before onBind, because onBind uses the views and placeholder it creates.
 */
package com.kwad.horizontal.kwai.kwai.feed.kwai;

import android.graphics.drawable.ColorDrawable;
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

import java.util.List;

public class MultiCoverPresenter extends FeedPresenterBase {
    public ImageView coverView1;
    public ImageView coverView2;
    public ImageView coverView3;
    public ColorDrawable placeholder;
    public AdTemplate template;

    private void loadImage(ImageView imageView, String url) {
        FeedCallerContext kSFragment = (FeedCallerContext) callerContext;
        Glide.with(kSFragment.fragment)
                .load(url)
                .a(new CoverImageListener(url, template))
                .a(placeholder)
                .c(placeholder)
                .into(imageView);
    }

    @Override
    public void onBind() {
        super.onBind();
        template = ((FeedCallerContext) callerContext).adTemplate;
        NewsInfo newsInfo = AdTemplateHelper.getNewsInfo(template);
        List<NewsInfo.ImageInfo> coverInfos = AdInfoHelper.getImageInfoList(newsInfo);
        // Positions missing from the list become an empty string. With two images, for example,
        // url3 is "", yet all three views still get a loadImage call, so a reused view is never
        // left with an older item's request.
        String url1 = coverInfos.size() > 0 ? coverInfos.get(0).url : "";
        String url2 = coverInfos.size() > 1 ? coverInfos.get(1).url : "";
        String url3 = coverInfos.size() > 2 ? coverInfos.get(2).url : "";
        // The order is fixed: list entry 0 goes to the first view, entry 1 to the second, entry 2
        // to the third, and entries after the third are ignored.
        loadImage(coverView1, url1);
        loadImage(coverView2, url2);
        loadImage(coverView3, url3);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        coverView1 = (ImageView) findViewById(R.id.ksad_horizontal_feed_item_cover_1);
        coverView2 = (ImageView) findViewById(R.id.ksad_horizontal_feed_item_cover_2);
        coverView3 = (ImageView) findViewById(R.id.ksad_horizontal_feed_item_cover_3);
        placeholder = FastClickChecker.getColorDrawable(getContext(), R.color.ksad_default_img_color);
    }
}
