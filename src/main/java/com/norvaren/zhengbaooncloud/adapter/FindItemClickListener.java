/*
 * Forwards a tap on a whole list row to the adapter's recycler listener, passing the row position
 * captured when that row was bound.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

class FindItemClickListener implements View.OnClickListener {
    final FindListAdapter adapter;
    final int position;

    FindItemClickListener(FindListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.findRecyclerListener.onClick(view, position);
    }
}
