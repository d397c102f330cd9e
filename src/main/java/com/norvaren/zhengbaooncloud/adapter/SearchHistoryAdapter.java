/*
 * Shows stored search keywords in a ListView and makes each row open the goods-list screen for its
 * keyword. Rows are recycled through a ViewHolder kept as the row's tag. The click listener is
 * replaced on every bind, so a recycled row always searches the keyword it currently shows, passed
 * under the extra key "keyWord".
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.SearchHistoryBean;
import com.norvaren.zhengbaooncloud.ui.activity.ClassificationGoodsListActivity;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;

import java.util.List;

/**
 * Stored search keywords. SearchActivity sets no item listener on this list, so a row searches
 * its keyword itself, the way a typed search opens the goods list.
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<SearchHistoryBean> list;

    public SearchHistoryAdapter(Context context, List<SearchHistoryBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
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
            convertView = View.inflate(context, R.layout.item_search_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below captures this row's keyword at bind time.
        final String keyword = list.get(position).getKeyword();
        holder.tvKeyword.setText(keyword);
        // Setting the listener on each bind replaces the one left from the row's previous
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods list opens only when ButtonUtils.isFastDoubleClick() returns true.
                if (ButtonUtils.isFastDoubleClick()) {
                    // The key is case-sensitive; the receiving screen sees the keyword only under
                    // exactly "keyWord".
                    context.startActivity(new Intent(context, ClassificationGoodsListActivity.class).putExtra("keyWord", keyword));
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvKeyword;

        ViewHolder(View view) {
            tvKeyword = view.findViewById(R.id.tv_keyword);
        }
    }
}
