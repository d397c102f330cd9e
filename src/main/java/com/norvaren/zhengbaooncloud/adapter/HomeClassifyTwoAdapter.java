/*
 * Binds each child category of the chosen top category into a recycled grid cell, setting its name
 * and loading its image from Constants.IP1 plus the bean's path. The adapter keeps no selection or
 * click state, so binding only sets these two values.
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
import com.norvaren.zhengbaooncloud.bean.HomeDataBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

/**
 * Second-level grid under the selected home category: an image and a name per entry.
 */
public class HomeClassifyTwoAdapter extends BaseAdapter {

    private Context context;
    private List<HomeDataBean1.TopBean.ChildBean> list;

    /**
     * The list is kept as passed, not copied, so the caller's later edits appear after
     * notifyDataSetChanged.
     */
    public HomeClassifyTwoAdapter(Context context, List<HomeDataBean1.TopBean.ChildBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the sub-grid shows no cells.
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
            // Each cell is inflated once and its views are cached as the tag, so later binds skip
            // the view lookups.
            convertView = View.inflate(context, R.layout.item_home_classify_two, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeDataBean1.TopBean.ChildBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // The placeholder shows while the image loads, and SOURCE caches the original download on
        // disk.
        Glide.with(context)
                .load(Constants.IP1 + bean.getImage())
                .placeholder(R.drawable.ic_big_brand)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.ivImage);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImage;
        TextView tvName;

        ViewHolder(View view) {
            ivImage = view.findViewById(R.id.iv_image);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
