/*
 * Binds FollowListAdapter2.VHolder's view fields to the views of a row layout and later releases
 * them. The constructor stores the holder, then looks up each field by its R.id inside the row
 * view. ButterKnife's findRequiredViewAsType throws when an id is absent or its view has another
 * type, and the quoted field name ends up in that error message. unbind reverses the work by
 * nulling every field it set. It may be called only once per binding, because the stored target is
 * cleared at the start of the first call.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.SpannableFoldTextView;
import com.youth.banner.Banner;

public class FollowListAdapter2$VHolder_ViewBinding implements Unbinder {
    private FollowListAdapter2.VHolder target;

    public FollowListAdapter2$VHolder_ViewBinding(FollowListAdapter2.VHolder target, View view) {
        // The target is kept so that unbind can reach the same holder.
        this.target = target;
        // Each lookup must succeed: a row layout without any of these ids fails here, during
        // view-holder creation, rather than later during binding.
        target.ivHeadImage = Utils.findRequiredViewAsType(view, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // tvContent is looked up as the custom SpannableFoldTextView, so the layout must use that
        // class for this id.
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(view, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        target.llTransmit = Utils.findRequiredViewAsType(view, R.id.ll_transmit, "field 'llTransmit'", LinearLayout.class);
        target.ivFabulous = Utils.findRequiredViewAsType(view, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
        target.tvFabulousNum = Utils.findRequiredViewAsType(view, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
        target.llFabulous = Utils.findRequiredViewAsType(view, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
        target.ivCollection = Utils.findRequiredViewAsType(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.tvCollectionNum = Utils.findRequiredViewAsType(view, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
        target.llCollection = Utils.findRequiredViewAsType(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        target.ivEvaluate = Utils.findRequiredViewAsType(view, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
        target.tvEvaluateNum = Utils.findRequiredViewAsType(view, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        target.llEvaluate = Utils.findRequiredViewAsType(view, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
        target.tvAddEvaluate = Utils.findRequiredViewAsType(view, R.id.tv_add_evaluate, "field 'tvAddEvaluate'", TextView.class);
        // The banner and the video player both come from the same row, and onBindViewHolder shows
        // one and hides the other.
        target.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        // The JzvdStd player is bound with the rest; its thumbImageView is later filled by the
        // adapter for video items.
        target.jzvdStd = Utils.findRequiredViewAsType(view, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
        target.tvReplyNickName = Utils.findRequiredViewAsType(view, R.id.tv_reply_nickName, "field 'tvReplyNickName'", TextView.class);
        target.tvReplyContent = Utils.findRequiredViewAsType(view, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
        target.tvReplyNum = Utils.findRequiredViewAsType(view, R.id.tv_reply_num, "field 'tvReplyNum'", TextView.class);
        // The reply box is a RelativeLayout in the layout, and the cast type here must match it.
        target.rlReply = Utils.findRequiredViewAsType(view, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
        // llNickName is the last field bound, and the holder's field list must match these lookups
        // one for one.
        target.llNickName = Utils.findRequiredViewAsType(view, R.id.ll_nickName, "field 'llNickName'", LinearLayout.class);
    }

    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still has a
        // holder to work on.
        FollowListAdapter2.VHolder vHolder = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (vHolder == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so a failure later in this method still marks the
        // binding as gone.
        this.target = null;
        // Nulling each view lets the row's views be collected even while the holder object lives
        // on.
        vHolder.ivHeadImage = null;
        vHolder.tvNickname = null;
        vHolder.tvFollow = null;
        vHolder.ivShare = null;
        vHolder.tvContent = null;
        vHolder.tvShareNum = null;
        vHolder.llTransmit = null;
        vHolder.ivFabulous = null;
        vHolder.tvFabulousNum = null;
        vHolder.llFabulous = null;
        vHolder.ivCollection = null;
        vHolder.tvCollectionNum = null;
        vHolder.llCollection = null;
        vHolder.ivEvaluate = null;
        vHolder.tvEvaluateNum = null;
        vHolder.llEvaluate = null;
        vHolder.tvAddEvaluate = null;
        // Media views are released like the rest. Stopping playback is not done here.
        vHolder.banner = null;
        vHolder.jzvdStd = null;
        vHolder.tvReplyNickName = null;
        vHolder.tvReplyContent = null;
        vHolder.tvReplyNum = null;
        vHolder.rlReply = null;
        // Every field set in the constructor is nulled here, with none skipped.
        vHolder.llNickName = null;
    }
}
