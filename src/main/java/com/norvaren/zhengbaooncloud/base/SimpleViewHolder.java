package com.norvaren.zhengbaooncloud.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One row of a SimpleRecyclerAdapter. A tap on the row goes to the adapter's item click
 * listener with the row's current item and position.
 */
public abstract class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    private final SimpleRecyclerAdapter<T> mAdapter;

    public SimpleViewHolder(View itemView, SimpleRecyclerAdapter<T> adapter) {
        super(itemView);
        this.mAdapter = adapter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                SimpleRecyclerAdapter.OnItemClickListener<T> listener = mAdapter.getOnItemClickListener();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(mAdapter.getItem(position), position);
                }
            }
        });
    }

    void setData(T item, int position) {
        refreshView(item, position);
    }

    /**
     * 将数据绑定到这一行的 View；子类覆盖它，这里不绑定任何 View
     */
    protected void refreshView(T item, int position) {
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
