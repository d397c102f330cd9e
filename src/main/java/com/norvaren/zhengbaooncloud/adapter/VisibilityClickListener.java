package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

/**
 * Toggles a row's CustomGroup between VISIBLE and GONE on click. It flips the adapter-wide
 * isVisible flag each time, so the next click on any row does the opposite of this one.
 */
class VisibilityClickListener implements View.OnClickListener {
    final OneClassificationGoodsAdapter adapter;
    final OneClassificationGoodsAdapter.ViewHolder holder;

    VisibilityClickListener(OneClassificationGoodsAdapter adapter, OneClassificationGoodsAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        if (adapter.isVisible) {
            holder.custom.setVisibility(View.VISIBLE);
            adapter.isVisible = false;
        } else {
            holder.custom.setVisibility(View.GONE);
            adapter.isVisible = true;
        }
    }
}
