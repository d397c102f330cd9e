/*
 * More button layout whose label is either the plain origin text or a vertical marquee with a
 * sharing amount. initViews inflates the views and gives the more icon a MoreButtonClickListener;
 * the bind methods switch to the marquee when given non-null data, and showOrigin switches back.
 * setOnClickListener stores the listener so relayed icon clicks reach it.
 */
package com.kwad.sdk.contentalliance.detail.photo.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.sdk.contentalliance.detail.photo.action.b;
import com.kwad.sdk.contentalliance.widget.VerticalMarqueeTextView;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.mob.adsdk.R;

public class PhotoMoreButton extends LinearLayout {
    public ImageView moreButton;
    public TextView originText;
    public VerticalMarqueeTextView marqueeText;
    public View.OnClickListener clickListener;

    public PhotoMoreButton(Context context) {
        this(context, null);
    }

    public PhotoMoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public static View.OnClickListener getClickListener(PhotoMoreButton photoMoreButton) {
        return photoMoreButton.clickListener;
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ksad_content_alliance_photo_more_button_2, this, true);
        this.moreButton = (ImageView) findViewById(R.id.ksad_photo_more_button);
        this.originText = (TextView) findViewById(R.id.ksad_photo_more_text_origin);
        this.marqueeText = (VerticalMarqueeTextView) findViewById(R.id.ksad_photo_more_text);
        b.a(this.moreButton, new MoreButtonClickListener(this));
    }

    /**
     * Hides the origin text and shows the marquee; the amount is concatenated as is, so a null
     * field displays the word null.
     */
    private void showEarnings(String earnings) {
        this.originText.setVisibility(View.GONE);
        this.marqueeText.setVisibility(View.VISIBLE);
        this.marqueeText.setText("分享赚 ¥" + earnings);
        this.marqueeText.setMarqueeSpeed(30);
        this.marqueeText.a();
    }

    /**
     * Null input leaves the current label state unchanged.
     */
    public void bindPatchEcInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo) {
        if (patchEcInfo != null) {
            this.showEarnings(patchEcInfo.strongStyleUserCommAmountSharing);
        }
    }

    public void bindProductDetail(PhotoInfo.ProductInfo.ProductDetail productDetail) {
        if (productDetail != null) {
            this.showEarnings(productDetail.strongStyleUserCommAmountSharing);
        }
    }

    /**
     * Inverse of showEarnings: swaps the visibility back and calls marqueeText.b(), where
     * showEarnings called a().
     */
    public void showOrigin() {
        this.originText.setVisibility(View.VISIBLE);
        this.marqueeText.setVisibility(View.GONE);
        this.marqueeText.b();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }
}
