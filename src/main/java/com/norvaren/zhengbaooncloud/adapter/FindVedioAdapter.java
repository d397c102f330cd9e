/*
 * Supplies a RecyclerView with video rows inflated from rl_item_vedio, with views looked up
 * through ButterKnife when each holder is created.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.norvaren.zhengbaooncloud.R;

/**
 * Description: 发现视频列表
 */
public class FindVedioAdapter extends RecyclerView.Adapter<FindVedioAdapter.VHolder> {

    private Context context;

    public FindVedioAdapter(Context context) {
        this.context = context;
    }


    @Override
    public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflating against parent with attachToRoot false keeps the row's layout parameters while
        // leaving the RecyclerView to add the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rl_item_vedio, parent, false);
        VHolder holder = new VHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is a constant and does not depend on any data.
        return 10;
    }

    /**
     * A non-static inner holder, so each instance keeps a reference to its adapter.
     */
    class VHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb;

        VideoView videoView;

        RelativeLayout rootView;


        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
