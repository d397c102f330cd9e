/*
 * Feeds a RecyclerView with one feed row per FollowBean.FollowlistBean, covering author, text,
 * counters, an image banner or video player, a first-comment preview and action buttons.
 * onBindViewHolder fills the row and then attaches a fresh click listener of each kind. Those
 * listeners read the package-visible context and find*Listener fields, so callers must set the
 * matching listeners before users tap. Rows are sized from the screen width, and a bean's type
 * selects banner or video.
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
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FollowListAdapter2 extends RecyclerView.Adapter {
    /**
     * Package-visible so the click listener classes in this package can start activities and read
     * preferences through it.
     */
    Context context;
    /**
     * Used directly rather than copied, so changes the caller makes to this list show up only
     * after the caller notifies the adapter.
     */
    private List<FollowBean.FollowlistBean> list;
    FindPraiseListener findPraiseListener;
    /**
     * Reached by both the add-comment listener and the comment listener (the latter only when an
     * item has no comments), so it must be set before those taps.
     */
    FindEvaluateListener findEvaluateListener;
    FindCollectionListener findCollectionListener;
    FindShareListener findShareListener;
    private FindFollowListener findFollowListener;
    private int tag;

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

    public FollowListAdapter2(Context context, List<FollowBean.FollowlistBean> list, int tag) {
        this.context = context;
        this.list = list;
        this.tag = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return new VHolder(LayoutInflater.from(context).inflate(R.layout.rl_item_follow_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHolder vHolder = (VHolder) holder;
        // Captured as final and handed to listeners, so each listener keeps the bean bound at this
        // moment.
        final FollowBean.FollowlistBean bean = list.get(position);
        vHolder.tvNickname.setText(bean.getNickname());
        vHolder.tvContent.setText(bean.getContent());
        // Appending "" turns the numeric counts into strings, so setText shows the number instead
        // of reading it as a resource id.
        vHolder.tvCollectionNum.setText(bean.getCollection_num() + "");
        vHolder.tvFabulousNum.setText(bean.getPraise_num() + "");
        vHolder.tvEvaluateNum.setText(bean.getComments_num() + "");
        vHolder.tvShareNum.setText(bean.getShare_num() + "");
        // A null avatar skips the load and clears the head image, so a recycled row does not keep
        // the previous item's.
        if (bean.getAvatar_url() != null) {
            // An empty avatar string keeps url empty, and that empty string is still handed to
            // Glide.
            String url = "";
            if (!bean.getAvatar_url().equals("")) {
                // Any value containing "http" is used as-is; others, such as "/img/a.png", become
                // Constants.IP1 + "/img/a.png".
                if (bean.getAvatar_url().contains("http")) {
                    url = bean.getAvatar_url();
                } else {
                    url = Constants.IP1 + bean.getAvatar_url();
                }
            }
            // The circle transform shapes the avatar before it goes into the head image view.
            Glide.with(context).load(url).transform(new GlideCircleTransform(context)).into(vHolder.ivHeadImage);
        } else {
            Glide.clear(vHolder.ivHeadImage);
            vHolder.ivHeadImage.setImageDrawable(null);
        }
        int with = DensityUtils.getWith();
        // Keeps a 750:900 width-to-height ratio; for a width of 1080, integer math gives 1080 *
        // 900 / 750 = 1296.
        int jzheight = with * 900 / 750;
        // The cast assumes the banner's parent in the row layout is a LinearLayout; another parent
        // type would make it fail.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vHolder.banner.getLayoutParams();
        linearParams.height = jzheight;
        linearParams.width = with;
        vHolder.banner.setLayoutParams(linearParams);
        // The video player gets the same size as the banner, so switching between them does not
        // change the row height.
        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) vHolder.jzvdStd.getLayoutParams();
        linearParams2.height = jzheight;
        linearParams2.width = with;
        vHolder.jzvdStd.setLayoutParams(linearParams2);

        // Type 1 shows images in the banner and hides the player. Type 2 does the opposite.
        if (bean.getType() == 1) {
            vHolder.banner.setVisibility(View.VISIBLE);
            vHolder.jzvdStd.setVisibility(View.GONE);
            List<String> imaesUrls = new ArrayList();
            imaesUrls.clear();
            // Example: src "a.jpg,b.jpg" gives two banner pages, while "a.jpg" without a comma
            // gives one.
            if (bean.getSrc().contains(",")) {
                String images[] = bean.getSrc().split(",");
                // Arrays.asList gives a fixed-size view of the split array, so later adds to this
                // list would throw.
                imaesUrls = Arrays.asList(images);
            } else {
                imaesUrls.add(bean.getSrc());
            }
            MyImageLoader myImageLoader = new MyImageLoader();
            // Rebuilds the banner on each bind, with a numeric page indicator, no auto-play, and
            // MyImageLoader for each page.
            vHolder.banner.setBannerStyle(BannerConfig.NUM_INDICATOR)
                    .setImageLoader(myImageLoader)
                    .isAutoPlay(false)
                    .setImages(imaesUrls)
                    .start();
        } else if (bean.getType() == 2) {
            vHolder.jzvdStd.setVisibility(View.VISIBLE);
            vHolder.banner.setVisibility(View.GONE);
            // The player receives src as its URL and an empty title.
            vHolder.jzvdStd.setUp(bean.getSrc(), "", 0);
            // The gif field is loaded as a still bitmap into the player's thumbnail and cached
            // from its source.
            Glide.with(context).load(bean.getGif()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().into(vHolder.jzvdStd.thumbImageView);
        }
        // One comment shows the preview without the count line. More than one adds a count line
        // built from comments_num. Zero hides both.
        if (bean.getComments_num() == 1) {
            vHolder.rlReply.setVisibility(View.VISIBLE);
            vHolder.tvReplyNum.setVisibility(View.GONE);
            // Assumes the comment list holds at least one entry whenever comments_num is 1 or
            // more.
            vHolder.tvReplyNickName.setText(bean.getComment().get(0).getNickname() + ": ");
            vHolder.tvReplyContent.setText(bean.getComment().get(0).getInfo());
        } else if (bean.getComments_num() > 1) {
            vHolder.rlReply.setVisibility(View.VISIBLE);
            vHolder.tvReplyNum.setVisibility(View.VISIBLE);
            vHolder.tvReplyNickName.setText(bean.getComment().get(0).getNickname() + ": ");
            vHolder.tvReplyContent.setText(bean.getComment().get(0).getInfo());
            // For comments_num 5, the count line includes the number 5.
            vHolder.tvReplyNum.setText("查看" + bean.getComments_num() + "条评论");
        } else {
            vHolder.rlReply.setVisibility(View.GONE);
            vHolder.tvReplyNum.setVisibility(View.GONE);
        }
        // Only the values 0 and 1 change the icon. Any other status leaves whatever the recycled
        // row showed.
        if (bean.getCollectstatus() == 0) {
            vHolder.ivCollection.setImageResource(R.drawable.ic_follow_collection_normal);
        } else if (bean.getCollectstatus() == 1) {
            vHolder.ivCollection.setImageResource(R.drawable.ic_follow_collection_check);
        }
        if (bean.getLikestatus() == 0) {
            vHolder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_normal);
        } else if (bean.getLikestatus() == 1) {
            vHolder.ivFabulous.setImageResource(R.drawable.ic_follow_praise_check);
        }
//点赞
        vHolder.llFabulous.setOnClickListener(new FollowPraiseClickListener(this, vHolder, position));

//收藏
        vHolder.llCollection.setOnClickListener(new FollowCollectionClickListener(this, position));
//评论
        vHolder.llEvaluate.setOnClickListener(new FollowEvaluateClickListener(this, bean, position));
//添加评论
        vHolder.tvAddEvaluate.setOnClickListener(new FollowAddEvaluateClickListener(this, position));
//转发
        vHolder.llTransmit.setOnClickListener(new FollowShareClickListener(this, position));

        // Reply taps always open the comment list for the captured bean, with no login or count
        // check.
        vHolder.rlReply.setOnClickListener(new FollowReplyClickListener(this, bean));

        // Nickname taps open the author's profile using the bean's user_id.
        vHolder.llNickName.setOnClickListener(new FollowNickNameClickListener(this, bean));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it does not follow an item when the list order
        // changes.
        return position;
    }

    static class VHolder extends RecyclerView.ViewHolder {
        ImageView ivHeadImage;
        TextView tvNickname;
        TextView tvFollow;
        ImageView ivShare;
        SpannableFoldTextView tvContent;
        TextView tvShareNum;
        LinearLayout llTransmit;
        ImageView ivFabulous;
        TextView tvFabulousNum;
        LinearLayout llFabulous;
        ImageView ivCollection;
        TextView tvCollectionNum;
        LinearLayout llCollection;
        ImageView ivEvaluate;
        TextView tvEvaluateNum;
        LinearLayout llEvaluate;
        TextView tvAddEvaluate;
        Banner banner;
        JzvdStd jzvdStd;
        TextView tvReplyNickName;
        TextView tvReplyContent;
        TextView tvReplyNum;
        RelativeLayout rlReply;
        LinearLayout llNickName;

        VHolder(View view) {
            super(view);
            // ButterKnife fills the fields listed above from the row view through the generated
            // binding class.
            ButterKnife.bind(this, view);
        }
    }

    //自定义图片加载器
    class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // Each banner page is cropped to fill its view before loading.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loading goes through the application context, and the same drawable serves as
            // placeholder and error image.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .placeholder(R.drawable.ic_big_brand)
                    .error(R.drawable.ic_big_brand)
                    .into(imageView);
        }
    }
}
