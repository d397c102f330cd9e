/*
 * Binds each coupon bean to a recycled row: the money, minimum-spend amount and end time are
 * written as-is into fixed label templates, and userStatus switches the receive button between two
 * states. Each row is inflated once, and its views are cached in a ViewHolder stored as the view's
 * tag, so later calls only rebind. The adapter never changes userStatus itself, so a received
 * coupon shows as received only once the caller updates the bean and refreshes the list.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.GoodsDetailsCouponBean;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;

import java.util.List;

/**
 * Coupons of a goods' details dialog. The receive button reports its row through
 * LookMoreListener.look; userStatus 0 means the coupon has been received.
 */
public class GoodsCouponListAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsDetailsCouponBean> list;
    private LookMoreListener lookMoreListener;

    public GoodsCouponListAdapter(Context context, List<GoodsDetailsCouponBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The click handler reads this field when the tap happens, not when the row is bound, so a
     * listener set after the list is shown still reaches rows already on screen.
     */
    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_goods_coupon_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row still carries the holder set as its tag when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsDetailsCouponBean bean = list.get(position);
        // Money is shown as given, for example "10" becomes "¥10".
        holder.tvCouponMoney.setText("¥" + bean.getMoney());
        // For example, a basemoey of "100" gives "满100元可用".
        holder.tvAvailable.setText("满" + bean.getBasemoey() + "元可用");
        holder.tvCouponTime.setText("有效期至：" + bean.getEnd_time());
        // A received coupon shows a grey label and no longer takes clicks; both branches set the
        // listener, so a recycled row does not keep the other state.
        if (bean.getUserStatus() == 0) {
            holder.tvReceive.setText("已领取");
            holder.tvReceive.setBackgroundResource(R.drawable.shape_gray);
            holder.tvReceive.setOnClickListener(null);
        } else {
            holder.tvReceive.setText("立即领取");
            holder.tvReceive.setBackgroundResource(R.drawable.shape_red);
            holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the final parameter captured at bind time, so it names the row
                    // this listener was created for.
                    lookMoreListener.look(position);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvCouponMoney;
        TextView tvAvailable;
        TextView tvCouponTime;
        TextView tvReceive;

        ViewHolder(View view) {
            tvCouponMoney = view.findViewById(R.id.tv_coupon_money);
            tvAvailable = view.findViewById(R.id.tv_available);
            tvCouponTime = view.findViewById(R.id.coupon_time);
            tvReceive = view.findViewById(R.id.tv_receive);
        }
    }
}
