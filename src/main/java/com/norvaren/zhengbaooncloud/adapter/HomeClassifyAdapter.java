/*
 * Binds each top-level category to a grid cell with its name and image, and marks at most one cell
 * by comparing the cell's position with selectPosition. Only changeState changes the selection,
 * and the grid updates only when the caller then calls notifyDataSetChanged, which rebinds the
 * visible cells. Positions start at 0, so the initial -1 marks no cell.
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
 * First-level category grid of the home page. The category whose sub-grid is open is marked;
 * changeState(-1) marks none.
 */
public class HomeClassifyAdapter extends BaseAdapter {

    private Context context;
    private List<HomeDataBean1.TopBean> list;
    private int selectPosition = -1;

    public HomeClassifyAdapter(Context context, List<HomeDataBean1.TopBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the position; the caller notifies the adapter afterwards.
     */
    public void changeState(int position) {
        // There is no range check, so a position past the end marks no cell.
        selectPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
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
            convertView = View.inflate(context, R.layout.item_home_classify, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeDataBean1.TopBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // SOURCE keeps the original download on disk, and the placeholder shows until the image
        // arrives.
        Glide.with(context)
                .load(Constants.IP1 + bean.getImage())
                .placeholder(R.drawable.ic_big_brand)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.ivImage);
        // Both branches set colour and arrow, so recycled cells follow the current selection.
        if (position == selectPosition) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.red));
            holder.ivArrow.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black1));
            // INVISIBLE rather than GONE keeps the arrow's space, so marked and unmarked cells
            // keep the same layout.
            holder.ivArrow.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        ImageView ivArrow;

        ViewHolder(View view) {
            ivImage = view.findViewById(R.id.iv_image);
            tvName = view.findViewById(R.id.tv_name);
            ivArrow = view.findViewById(R.id.iv_arrow);
        }
    }
}
