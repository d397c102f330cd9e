/*
 * Fills reusable rows with the names from a list of ClassifyBean and styles the row at the static
 * ClassifyOneFragment.POSITION as selected. Each row view is inflated once, and its ViewHolder is
 * stored as the view tag. The selection style is worked out again on every getView call.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.ClassifyBean;
import com.norvaren.zhengbaooncloud.ui.fragment.ClassifyOneFragment;

import java.util.List;

/**
 * Left-hand category list of the classify tab. The selected row is the one at
 * ClassifyOneFragment.POSITION, which the fragment sets before notifying.
 */
public class ClassifyOneListViewAdapter extends BaseAdapter {

    private Context context;
    private List<ClassifyBean> list;

    public ClassifyOneListViewAdapter(Context context, List<ClassifyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are not reached for it.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check and expects a valid position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an id belongs to a slot, not to a bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_classify_one_list_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view is expected to come from this adapter, so its tag is a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getName());
        // Both branches set text colour, background and marker, so recycled rows follow the
        // current selection only.
        if (position == ClassifyOneFragment.POSITION) {
            // With POSITION 2, row 2 gets red text on white with the marker shown. Every other row
            // gets black1 on gray4.
            holder.tvName.setTextColor(context.getResources().getColor(R.color.red));
            holder.tvName.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black1));
            holder.tvName.setBackgroundColor(context.getResources().getColor(R.color.gray4));
            // INVISIBLE keeps the marker's space, so selected and unselected rows have the same
            // layout.
            holder.vLine.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        View vLine;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            vLine = view.findViewById(R.id.v_line);
        }
    }
}
