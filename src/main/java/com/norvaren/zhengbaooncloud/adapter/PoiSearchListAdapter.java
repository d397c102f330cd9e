/*
 * Shows map search results as rows and treats the row at the last position as a "see more" footer.
 * getItemViewType picks the footer type for the final position, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder fills that holder and sends its clicks to one of two listeners
 * set from outside. Both listeners must be set before rows are tapped, because the clicks call
 * them directly.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.interfaces.PoiSearchListener;

import java.util.List;

public class PoiSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PoiItem> list;
    LookMoreListener lookMoreListener;
    PoiSearchListener poiSearchListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    public void setPoiSearchListener(PoiSearchListener poiSearchListener) {
        this.poiSearchListener = poiSearchListener;
    }

    public PoiSearchListAdapter(Context context, List<PoiItem> list) {
        this.context = context;
        this.list = list;
    }

    private static final int ITEM_TYPE_FOOTER = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row types inflate the same layout and differ only in the text and icon visibility
        // set when bound.
        if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.rl_item_location, parent, false);
            return new FootHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.rl_item_location, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FootHolder) {
            final FootHolder footHolder = (FootHolder) holder;
            // The footer shows a fixed more-results label with the search icon visible, and a
            // click passes its position to the look-more listener.
            footHolder.tvLocation.setText("查看更多");
            footHolder.image.setVisibility(View.VISIBLE);
            footHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lookMoreListener.look(position);
                }
            });
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Ordinary rows show the result's title and hide the icon, and a click passes the
            // clicked view and position to the search listener.
            PoiItem item = list.get(position);
            itemViewHolder.tvLocation.setText(item.getTitle());
            itemViewHolder.image.setVisibility(View.GONE);
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    poiSearchListener.click(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows and no footer appear.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items the count is 5, so only position 4 (4 + 1 == 5) gets the footer type; with
        // 1 item, position 0 is the footer.
        if (position + 1 == getItemCount())
            return ITEM_TYPE_FOOTER;
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever items shift.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvLocation;
        ImageView image;

        /**
         * ButterKnife.bind fills tvLocation and image through the matching view binding class.
         */
        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {

        TextView tvLocation;
        ImageView image;

        FootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
