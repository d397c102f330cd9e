/*
 * Comment button layout: it inflates its child views, attaches a CommentButtonClickListener to the
 * icon and shows the count text. Because setOnClickListener also stores the listener, a click on
 * the icon and a click on the button end in the same handler.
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
import com.kwad.sdk.utils.az;
import com.mob.adsdk.R;

/**
 * 评论按钮，显示评论数
 */
public class PhotoCommentButton extends LinearLayout {
    public View.OnClickListener clickListener;
    public ImageView commentIcon;
    public TextView commentCountText;

    public PhotoCommentButton(Context context) {
        this(context, null);
    }

    public PhotoCommentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        commentIcon = null;
        commentCountText = null;
        initViews();
    }

    public static View.OnClickListener getClickListener(PhotoCommentButton photoCommentButton) {
        return photoCommentButton.clickListener;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ksad_content_alliance_photo_comment_button_2, this, true);
        this.commentIcon = (ImageView) findViewById(R.id.ksad_photo_comment_button);
        // The icon's listener reads clickListener only at click time, so a listener set later
        // still takes effect.
        b.a(this.commentIcon, new CommentButtonClickListener(this));
        this.commentCountText = (TextView) findViewById(R.id.ksad_photo_comment_count_text);
    }

    public void setCommentCount(long commentCount) {
        // Relies on initViews having assigned commentCountText, which both constructors do.
        this.commentCountText.setText(az.a(commentCount, "评论"));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }
}
