/*
 * Fills one ListView row per address bean, reusing rows through a ViewHolder kept in the row
 * view's tag. Each bind sets the texts and default mark and then attaches three new click
 * listeners that capture that row's bean and position. Set-default and delete only call back into
 * the screen, so the two listener setters must be called before those buttons can be clicked.
 * Every click passes ButtonUtils.isFastDoubleClick() first and acts only when it returns true.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.AddressListBean;
import com.norvaren.zhengbaooncloud.ui.activity.AddAddressActivity;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Receiving addresses. Delete and set-default go back to the screen through its listeners; edit
 * opens AddAddressActivity with the row's bean.
 */
public class AddressListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so changes the screen makes to this list appear once the
     * adapter is notified.
     */
    private List<AddressListBean> list;
    private OnDeleteAddressListenter onDeleteAddressListenter;
    private OnDefaultAddresstListenter defaultAddresstListenter;

    public AddressListAdapter(Context context, List<AddressListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnDeleteAddressListenter(OnDeleteAddressListenter onDeleteAddressListenter) {
        this.onDeleteAddressListenter = onDeleteAddressListenter;
    }

    public void setDefaultAddresstListenter(OnDefaultAddresstListenter defaultAddresstListenter) {
        this.defaultAddresstListenter = defaultAddresstListenter;
    }

    @Override
    public int getCount() {
        // A null list shows an empty ListView, but getItem and getView still expect a non-null
        // list.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and given a holder; a recycled row already carries its
        // holder, so the findViewById calls run once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_address_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the listeners below capture the bean and position of this bind, not of a later
        // reuse of the row.
        final AddressListBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvMobile.setText(bean.getMobile());
        // Parts are joined with no separator, so province "A", city "B", district "C" and detail
        // "D" show as "ABCD", and a null part shows as "null".
        holder.tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getDetail());
        // Both branches set the mark and the text, so a recycled row never keeps another row's
        // default state.
        if (bean.getIs_default() == 1) {
            holder.ivDefault.setImageResource(R.drawable.ic_well_check);
            holder.tvDefault.setText("默认地址");
        } else {
            holder.ivDefault.setImageResource(R.drawable.ic_well_normal);
            holder.tvDefault.setText("设为默认");
        }
        // The row itself stays free for the screen's item click (picking an address), so only
        // these child views take clicks. The default row is not sent again.
        holder.llDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getIs_default() != 1 && ButtonUtils.isFastDoubleClick()) {
                    // The id names the address for the callback, and position is the row index at
                    // bind time.
                    defaultAddresstListenter.defaultAddress(bean.getId(), position);
                }
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    // The cast needs AddressListBean to implement Serializable, and the keys
                    // "type" and "addressBean" must match what AddAddressActivity reads.
                    context.startActivity(new Intent(context, AddAddressActivity.class)
                            .putExtra("type", "edit")
                            .putExtra("addressBean", (Serializable) bean));
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    // The adapter does not remove the bean itself; the list changes only if the
                    // callback changes it.
                    onDeleteAddressListenter.deleteAddress(bean.getId(), position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvMobile;
        TextView tvAddress;
        LinearLayout llDefault;
        ImageView ivDefault;
        TextView tvDefault;
        TextView tvEdit;
        TextView tvDelete;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvMobile = view.findViewById(R.id.tv_mobile);
            tvAddress = view.findViewById(R.id.tv_address);
            llDefault = view.findViewById(R.id.ll_default);
            ivDefault = view.findViewById(R.id.iv_default);
            tvDefault = view.findViewById(R.id.tv_default);
            tvEdit = view.findViewById(R.id.tv_edit);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }

    /**
     * 设置默认地址
     */
    public interface OnDefaultAddresstListenter {
        /**
         * address_id is the clicked row's bean id, and position is its row index.
         */
        void defaultAddress(String address_id, int position);
    }

    /**
     * 删除地址
     */
    public interface OnDeleteAddressListenter {
        /**
         * address_id is the clicked row's bean id, and position is its row index.
         */
        void deleteAddress(String address_id, int position);
    }
}
