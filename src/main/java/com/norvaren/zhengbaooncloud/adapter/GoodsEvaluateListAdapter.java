/*
 * Fills each review row from its bean: name, time and text as-is, the stars from the level string,
 * a circular head image, and up to three review images. Each row is inflated once and reuses its
 * tagged ViewHolder, whose constructor also configures the rating bar, so binding only sets
 * values. Every view whose look depends on the bean is set on both sides of its condition, so a
 * recycled row never keeps the previous review's head, images or image line.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.GoodsEvaluateListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;
import com.norvaren.zhengbaooncloud.view.ratingbar.MyRatingBar;
import com.norvaren.zhengbaooncloud.view.ratingbar.RatingView;

import java.util.List;

/**
 * All evaluations of one goods. A row is the same review row the goods details page shows
 * (lv_item_goods_evaluate): user, stars, time, text and up to three images.
 */
public class GoodsEvaluateListAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsEvaluateListBean> list;

    public GoodsEvaluateListAdapter(Context context, List<GoodsEvaluateListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_goods_evaluate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsEvaluateListBean bean = list.get(position);
        holder.tvUserName.setText(bean.getName());
        holder.tvTime.setText(bean.getTime());
        holder.tvContent.setText(bean.getContent());
        // level must be a numeric string, or parseFloat throws.
        holder.ratingBar.setRating(Float.parseFloat(bean.getLevel()));
        String img = bean.getHeadImg();
        // Relative head image paths get the IP1 prefix; an empty one shows the default head.
        if (img != null && !img.equals("")) {
            // Any path containing "http" anywhere is used as it is; otherwise, for example,
            // "img/a.png" becomes Constants.IP1 + "img/a.png".
            if (!img.contains("http")) {
                img = Constants.IP1 + img;
            }
            // The circle transform crops the head, and a failed load falls back to the default
            // head image.
            Glide.with(context).load(img).transform(new GlideCircleTransform(context))
                    .error(R.drawable.ic_default_head_image).into(holder.ivHead);
        } else {
            holder.ivHead.setImageResource(R.drawable.ic_default_head_image);
        }
        // Up to three images; empty paths are skipped and a row without any hides the image line.
        ImageView[] images = {holder.iv1, holder.iv2, holder.iv3};
        // Counts the slots that get an image, so the image line's visibility can be decided after
        // the loop.
        int shown = 0;
        for (int i = 0; i < images.length; i++) {
            // The null and size checks run before get(i). For example, with one image "a.png", i=0
            // shows it in iv_one, and i=1 and i=2 fail i < size and hide their slots.
            if (bean.getImages() != null && i < bean.getImages().size() && !bean.getImages().get(i).equals("")) {
                images[i].setVisibility(View.VISIBLE);
                // Unlike the head image, these paths always get the IP1 prefix, even when they
                // already contain "http".
                Glide.with(context).load(Constants.IP1 + bean.getImages().get(i)).into(images[i]);
                shown++;
            } else {
                // INVISIBLE keeps the slot's space, so the shown images stay in their
                // left-to-right positions.
                images[i].setVisibility(View.INVISIBLE);
            }
        }
        // When shown is 0, for example with a null or empty images list, GONE removes the space of
        // the whole line.
        holder.llImage.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        TextView tvUserName;
        TextView tvTime;
        TextView tvContent;
        ImageView ivHead;
        MyRatingBar ratingBar;
        ImageView iv1;
        ImageView iv2;
        ImageView iv3;
        LinearLayout llImage;

        ViewHolder(View view) {
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
            ivHead = view.findViewById(R.id.iv_head_image);
            ratingBar = view.findViewById(R.id.ratingBar);
            iv1 = view.findViewById(R.id.iv_one);
            iv2 = view.findViewById(R.id.iv_two);
            iv3 = view.findViewById(R.id.iv_three);
            llImage = view.findViewById(R.id.ll_image);
            // Set once per inflated row, as the details page does: a read-only five-star bar.
            ratingBar.setNumStars(5);
            ratingBar.setEnabled(false);
            ratingBar.setMargin(8);
            ratingBar.setmStarsWidth(40);
            ratingBar.setRatingView(new RatingView());
        }
    }
}
