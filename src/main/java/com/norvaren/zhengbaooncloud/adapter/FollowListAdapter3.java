/*
 * Feeds a RecyclerView of followed posts; each row shows the author, text, counters, a
 * first-comment preview and either an image banner or a video player. onCreateViewHolder inflates
 * rl_item_follow_list and binds its views through VHolder. onBindViewHolder fills them from list
 * and attaches fresh click listeners, which read this adapter's package-private context and
 * Find*Listener fields when tapped. The setters should be called before users tap, since the click
 * classes call those listeners directly.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.FollowBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.FindCollectionListener;
import com.norvaren.zhengbaooncloud.interfaces.FindEvaluateListener;
import com.norvaren.zhengbaooncloud.interfaces.FindFollowListener;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.interfaces.FindShareListener;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;
import com.norvaren.zhengbaooncloud.view.SpannableFoldTextView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FollowListAdapter3 extends RecyclerView.Adapter {
    /**
     * Stored by reference, not copied, so changes the caller makes to this list show after a
     * notify call.
     */
    private List<FollowBean.RecommendlistBean> list;
    private int tag;
    Context context;

    /**
     * Read by the click listener classes in this package at tap time, not at bind time.
     */
    FindPraiseListener findPraiseListener;
    FindEvaluateListener findEvaluateListener;
    FindCollectionListener findCollectionListener;
    FindShareListener findShareListener;
    private FindFollowListener findFollowListener;

    public void setFindPraiseListener(FindPraiseListener findPraiseListener) {
        this.findPraiseListener = findPraiseListener;
    }

    public void setFindEvaluateListener(FindEvaluateListener findEvaluateListener) {
        this.findEvaluateListener = findEvaluateListener;
    }

    public void setFindCollectionListener(FindCollectionListener findCollectionListener) {
        this.findCollectionListener = findCollectionListener;
    }

    public void setFindShareListener(FindShareListener findShareListener) {
        this.findShareListener = findShareListener;
    }

    public void setFindFollowListener(FindFollowListener findFollowListener) {
        this.findFollowListener = findFollowListener;
    }

    public FollowListAdapter3(Context context, List<FollowBean.RecommendlistBean> list, int tag) {
        this.context = context;
        this.list = list;
        this.tag = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root's layout_ attributes from XML are not applied and
        // the layout manager supplies the item's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.rl_item_follow_list, null);
        VHolder holder = new VHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final VHolder holder = (VHolder) viewHolder;
        final FollowBean.RecommendlistBean bean = list.get(i);
        // Both branches set the text, so a recycled row never keeps the previous author's name; a
        // null nickname shows as empty.
        if (bean.getNickname() != null) {
            holder.tvNickname.setText(bean.getNickname());
        } else {
            holder.tvNickname.setText("");
        }
        holder.tvContent.setText(bean.getContent());
        // Counters are turned into strings with + "" because setText(int) would treat an int as a
        // string resource id.
        holder.tvCollectionNum.setText(bean.getCollection_num() + "");
        holder.tvFabulousNum.setText(bean.getPraise_num() + "");
        holder.tvEvaluateNum.setText(bean.getComments_num() + "");
        holder.tvShareNum.setText(bean.getShare_num() + "");
        // A null URL clears the image and an empty URL is loaded as "". A URL containing http is
        // used as is, and any other value is joined to Constants.IP1, so "/img/a.png" becomes
        // Constants.IP1 + "/img/a.png".
        if (bean.getAvatar_url() != null) {
            String url = "";
            if (!bean.getAvatar_url().equals("")) {
                if (bean.getAvatar_url().contains("http")) {
                    url = bean.getAvatar_url();
                } else {
                    url = Constants.IP1 + bean.getAvatar_url();
                }

            }

            Glide.with(context)
                    .load(url)
                    .transform(new GlideCircleTransform(context))
                    .into(holder.ivHeadImage);
        } else {
            // Clearing the pending Glide request and the drawable keeps a recycled row from
            // showing the previous author's avatar.
            Glide.clear(holder.ivHeadImage);
            holder.ivHeadImage.setImageDrawable(null);
        }
        // Both branches that show the preview read getComment().get(0). A post with a positive
        // comment count must therefore carry at least one comment, or get throws.
        if (bean.getComments_num() == 1) {
            holder.rlReply.setVisibility(View.VISIBLE);
            holder.tvReplyNum.setVisibility(View.GONE);
            holder.tvReplyNickName.setText(bean.getComment().get(0).getNickname() + ": ");
            holder.tvReplyContent.setText(bean.getComment().get(0).getInfo());
        } else if (bean.getComments_num() > 1) {
            holder.rlReply.setVisibility(View.VISIBLE);
            holder.tvReplyNum.setVisibility(View.VISIBLE);
            holder.tvReplyNickName.setText(bean.getComment().get(0).getNickname() + ": ");
            holder.tvReplyContent.setText(bean.getComment().get(0).getInfo());
            // With 5 comments this shows 查看5条评论 under the first comment.
            holder.tvReplyNum.setText("查看" + bean.getComments_num() + "条评论");
        } else {
            holder.rlReply.setVisibility(View.GONE);
            holder.tvReplyNum.setVisibility(View.GONE);
        }
        // media area is full width with a 750:900 aspect ratio
        int width = DensityUtils.getWith();
        // Integer math with the multiplication first: a 1080-pixel width gives 1080 * 900 / 750 =
        // 1296.
        int height = width * 900 / 750;
        // The cast requires banner's parent in the row layout to be a LinearLayout; otherwise it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.banner.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        holder.banner.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.jzvdStd.getLayoutParams();
        layoutParams1.height = height;
        layoutParams1.width = width;
        holder.jzvdStd.setLayoutParams(layoutParams1);
        // Type 1 shows images in the banner and type 2 shows a video. For any other type neither
        // view's visibility is changed here, so it stays as the holder last had it.
        if (bean.getType() == 1) {
            holder.banner.setVisibility(View.VISIBLE);
            holder.jzvdStd.setVisibility(View.GONE);
            List<String> images = new ArrayList<>();
            images.clear();
            // A src of "a.jpg,b.jpg" yields two banner pages; a src with no comma yields one page
            // holding src as is.
            if (bean.getSrc().contains(",")) {
                images = Arrays.asList(bean.getSrc().split(","));
            } else {
                images.add(bean.getSrc());
            }
            MyImageLoader myImageLoader = new MyImageLoader();
            holder.banner.setBannerStyle(2);
            holder.banner.setImageLoader(myImageLoader);
            // Auto-play is turned off before start(), so the banner does not page on its own.
            holder.banner.isAutoPlay(false);
            holder.banner.setImages(images).start();

        } else if (bean.getType() == 2) {
            holder.jzvdStd.setVisibility(View.VISIBLE);
            holder.banner.setVisibility(View.GONE);
            // src is the video URL. The thumbnail comes from the separate gif URL, decoded as a
            // still bitmap and cached on disk in its source form.
            holder.jzvdStd.setUp(bean.getSrc(), "", 0);
            Glide.with(context).load(bean.getGif()).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop().into(holder.jzvdStd.thumbImageView);
        }
        // Only statuses 0 and 1 set an icon; any other value leaves the icon from the previous
        // bind.
        if (bean.getCollectstatus() == 0) {
            holder.ivCollection.setImageResource(R.drawable.ic_follow_collection_normal);
        } else if (bean.getCollectstatus() == 1) {
            holder.ivCollection.setImageResource(R.drawable.ic_follow_collection_check);
        }
        if (bean.getLikestatus() == 0) {
            holder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_normal);
        } else if (bean.getLikestatus() == 1) {
            holder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_check);
        }

        // Each listener keeps the position i of this bind, and the praise, collection, comment and
        // share callbacks receive that number.
        holder.llFabulous.setOnClickListener(new PraiseClickListener(this,i));

        holder.llCollection.setOnClickListener(new CollectionClickListener(this, i));

        holder.llEvaluate.setOnClickListener(new EvaluateClickListener(this, bean, i));

        holder.tvAddEvaluate.setOnClickListener(new AddEvaluateClickListener(this, i));

        holder.llTransmit.setOnClickListener(new ShareClickListener(this, i));

        // The reply preview and nickname listeners take the bean instead, so they open activities
        // with the post id or user id directly.
        holder.rlReply.setOnClickListener(new ReplyClickListener(this, bean));

        holder.llNickName.setOnClickListener(new NickNameClickListener(this, bean));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an item's id changes when items before it are inserted
        // or removed.
        return i;
    }

    /**
     * Row holder whose fields are filled by FollowListAdapter3$VHolder_ViewBinding during
     * ButterKnife.bind in its constructor.
     */
    static class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_image)
        ImageView ivHeadImage;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_content)
        SpannableFoldTextView tvContent;
        @BindView(R.id.tv_share_num)
        TextView tvShareNum;
        @BindView(R.id.ll_transmit)
        LinearLayout llTransmit;
        @BindView(R.id.iv_fabulous)
        ImageView ivFabulous;
        @BindView(R.id.tv_fabulous_num)
        TextView tvFabulousNum;
        @BindView(R.id.ll_fabulous)
        LinearLayout llFabulous;
        @BindView(R.id.iv_collection)
        ImageView ivCollection;
        @BindView(R.id.tv_collection_num)
        TextView tvCollectionNum;
        @BindView(R.id.ll_collection)
        LinearLayout llCollection;
        @BindView(R.id.iv_evaluate)
        ImageView ivEvaluate;
        @BindView(R.id.tv_evaluate_num)
        TextView tvEvaluateNum;
        @BindView(R.id.ll_evaluate)
        LinearLayout llEvaluate;
        @BindView(R.id.tv_add_evaluate)
        TextView tvAddEvaluate;
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.jzvdStd)
        JzvdStd jzvdStd;
        @BindView(R.id.tv_reply_nickName)
        TextView tvReplyNickName;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;
        @BindView(R.id.tv_reply_num)
        TextView tvReplyNum;
        @BindView(R.id.rl_reply)
        RelativeLayout rlReply;
        @BindView(R.id.ll_nickName)
        LinearLayout llNickName;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Banner image loader; path is whatever object the banner passes, here the strings split from
     * src.
     */
    class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads through the application context, so the request follows the application
            // lifecycle instead of the activity's. CENTER_CROP is set first so the image fills the
            // page.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }

    }

}
