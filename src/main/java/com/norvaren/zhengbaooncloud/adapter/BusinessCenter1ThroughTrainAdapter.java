/*
 * ListView adapter for the shortcut grid that reuses rows through a ViewHolder kept in the row
 * view's tag. Each bind sets the entry's title and starts a Glide load of its icon into the row's
 * ImageView.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterData;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

/**
 * Shortcut grid ("through train") of the merchant centre: an icon and a title per entry. Clicks
 * are handled by the screen's grid item listener.
 */
public class BusinessCenter1ThroughTrainAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so changes the screen makes to it appear only after the
     * adapter is notified.
     */
    private List<BusinessCenterData.ThroughBean> list;

    public BusinessCenter1ThroughTrainAdapter(Context context, List<BusinessCenterData.ThroughBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no entries, but getItem and getView still expect a non-null list.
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
        // Only new rows are inflated; a recycled row reuses its tagged holder, so the view lookups
        // run once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_business_center1_through_train, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BusinessCenterData.ThroughBean bean = list.get(position);
        // Both the title and the image are set on every bind, so a recycled row never shows
        // another entry's content.
        holder.tvTitle.setText(bean.getTitle());
        // img is a relative path such as "sc3.png" and gets the Constants.IP1 prefix.
        Glide.with(context)
                .load(Constants.IP1 + bean.getImg())
                .placeholder(R.drawable.ic_big_brand)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.ivImage);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImage;
        TextView tvTitle;

        ViewHolder(View view) {
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
