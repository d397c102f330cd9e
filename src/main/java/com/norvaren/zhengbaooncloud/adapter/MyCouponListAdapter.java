/*
 * Shows a list of coupon beans in a RecyclerView, one lv_item_my_coupon_list row per bean.
 * onCreateViewHolder inflates the row, and ViewHolder binds its four TextViews through
 * ButterKnife. onBindViewHolder fills those views from the bean at that position and sends row
 * clicks to the LookMoreListener along with the position. The listener must be set through
 * setLookMoreListener before any row is clicked. The list passed to the constructor is read in
 * place, so its size drives getItemCount.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.MyCouponsBean;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;

import java.util.List;

public class MyCouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<MyCouponsBean> mList;
    private Activity mContext;

    LookMoreListener lookMoreListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    public MyCouponListAdapter(List<MyCouponsBean> mList, Activity mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.lv_item_my_coupon_list, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Example: money 5 and basemoey 100 show as "¥5" and "满100元可用".
        final MyCouponsBean data = mList.get(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvCouponMoney.setText("¥" + data.getMoney());
            ((ViewHolder) holder).couponTitle.setText(data.getRange());
            ((ViewHolder) holder).tvAvailable.setText("满" + data.getBasemoey() + "元可用");
            ((ViewHolder) holder).couponTime.setText("有效期至：" + data.getEnd_time());

            // Repeated clicks are filtered by the AspectTest aspect woven around onClick
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed is the one captured when this row was bound, not one
                    // read at click time.
                    lookMoreListener.look(position);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the item id.
        return i;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCouponMoney;
        TextView couponTitle;
        TextView tvAvailable;
        TextView couponTime;

        ViewHolder(View view) {
            super(view);
            // Fills the four TextView fields from the inflated row, so they are ready before
            // onBindViewHolder writes to them.
            ButterKnife.bind(this, view);
        }

    }

}
