/*
 * Binds each found place into a RecyclerView row with its address and detailed address, and sets a
 * click listener on the whole row at bind time. The listener field is read when a row is tapped,
 * so setPoiSearchListener may be called after rows are bound.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.LocationSearchBean;
import com.norvaren.zhengbaooncloud.interfaces.PoiSearchListener;

import java.util.List;

/**
 * Places found around the user or by keyword. A tap hands the row back through
 * PoiSearchListener.click, and the screen returns that place.
 */
public class LocationSearchListAdapter extends RecyclerView.Adapter<LocationSearchListAdapter.ViewHolder> {

    private Context context;
    private List<LocationSearchBean> list;
    private PoiSearchListener poiSearchListener;

    public LocationSearchListAdapter(Context context, List<LocationSearchBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setPoiSearchListener(PoiSearchListener poiSearchListener) {
        this.poiSearchListener = poiSearchListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the RecyclerView's
        // layout params without adding the row to it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location_search_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LocationSearchBean bean = list.get(position);
        holder.tvAddress.setText(bean.getAddress());
        holder.tvDetailsAddress.setText(bean.getDatailsaddress());
        // A new listener is set on every bind, replacing the one from the row's previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the position captured at bind time, so it matches the row only as long
                // as rows are rebound after the list changes.
                poiSearchListener.click(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        TextView tvDetailsAddress;

        ViewHolder(View view) {
            super(view);
            tvAddress = view.findViewById(R.id.tv_address);
            tvDetailsAddress = view.findViewById(R.id.tv_details_address);
        }
    }
}
