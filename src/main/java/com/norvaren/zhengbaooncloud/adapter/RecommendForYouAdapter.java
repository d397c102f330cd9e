/*
 * Supplies ListView-style rows of recommended goods from a list of HomeRecommendListBean. Each row
 * shows the name, price and struck-through original price, plus an image loaded with Glide.
 * getView reuses a recycled row when one is passed in, and keeps its ViewHolder in the view's tag
 * so the views are looked up only when a row is first inflated.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

public class RecommendForYouAdapter extends BaseAdapter {

    private Context context;
    private List<HomeRecommendListBean> list;

    public RecommendForYouAdapter(Context context, List<HomeRecommendListBean> lists) {
        this.context = context;
        this.list = lists;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows. getItem and getView index the list directly, so they
        // depend on being called only for positions below this count.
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
            // A null parent means the item root's layout_* attributes are not applied to the
            // inflated row.
            convertView = View.inflate(context, R.layout.lv_item_recommend_for_you_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag is set only on rows inflated above, so a recycled view is expected to come
            // from this adapter.
            holder = (ViewHolder) convertView.getTag();
        }

        HomeRecommendListBean bean = list.get(position);
        holder.goodsName.setText(bean.getName());
        holder.goodsPrice.setText("¥" + bean.getPrice());
        holder.marketPrice.setText("¥" + bean.getOriginal_price());
        // The image path is always prefixed with Constants.IP1. The placeholder shows while the
        // load is in progress.
        Glide.with(context).load(Constants.IP1 + bean.getGoods_image()).placeholder(R.drawable.ic_big_brand).into(holder.goodsImage);
        // setFlags replaces all of the paint's flags with strike-through and anti-aliasing. It
        // runs on every bind, so reused rows keep the line.
        holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        return convertView;
    }

    static class ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsAttr;
        TextView goodsPrice;
        TextView marketPrice;

        ViewHolder(View view) {
            // ButterKnife fills the fields through RecommendForYouAdapter$ViewHolder_ViewBinding.
            // The returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
