/*
 * Feeds a ListView with after-sale choices, each row showing a name and a checked or unchecked
 * mark taken from the bean's check flag. Rows are recycled through a ViewHolder stored as the
 * row's tag, so every bind must set both the text and the mark.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.RefundReasonBean;

import java.util.List;

/**
 * Choices of the after-sale dialogs (goods state, refund reason). The check mark follows each
 * bean's check flag, which the screen sets on a row click.
 */
public class RefundReasonAdapter extends BaseAdapter {

    private Context context;
    private List<RefundReasonBean> list;

    public RefundReasonAdapter(Context context, List<RefundReasonBean> list) {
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
        // The id is just the position, so ids do not stay with a choice when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the ListView supplies the row's layout params.
            convertView = View.inflate(context, R.layout.item_refund_reason, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RefundReasonBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // Both outcomes set an image, so a recycled row never keeps the previous row's mark.
        holder.ivCheck.setImageResource(bean.isCheck() ? R.drawable.ic_well_check : R.drawable.ic_well_normal);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            ivCheck = view.findViewById(R.id.iv_check);
        }
    }
}
