/*
 * Shows the purchase periods of one membership level as a RecyclerView list, where each row shows
 * a LeveltimeUserBean's name, price and description and is painted selected or plain by
 * checkStatus. The level id fixed at construction decides how many leading rows are disabled.
 * changeState records which row should be highlighted, and each tap is passed by position to the
 * LookMoreListener.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.BuyVipBean1;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;

import java.util.List;

/**
 * Describe:充值会员充值详细金额
 */
public class BuyVipAdapter extends RecyclerView.Adapter {
    private List<BuyVipBean1.LeveltimeUserBean> list;
    LookMoreListener lookMoreListener;
    /**
     * Only the values 3 and 4 change behaviour in onBindViewHolder; any other level leaves every
     * row enabled.
     */
    private int level_id;
    private Context context;

    public BuyVipAdapter(Context context, List<BuyVipBean1.LeveltimeUserBean> list, int level_Id) {
        this.context = context;
        this.list = list;
        this.level_id = level_Id;
    }

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    /**
     * -1 means no row is selected, so checkStatus paints every row plain until changeState is
     * called.
     */
    private int mSelectedPos = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item layout's root layout parameters are not
        // applied.
        return new VHolder(LayoutInflater.from(context).inflate(R.layout.gv_item_buy_vip, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VHolder vh = (VHolder) holder;
        BuyVipBean1.LeveltimeUserBean bean = list.get(position);
        vh.tvTitle.setText(bean.getName());
        vh.tvPrice.setText(bean.getPrice());
        vh.tvDiscount.setText(bean.getDes());

        // Locked rows are disabled, and checkStatus paints a disabled row with the plain look, so
        // they never take the highlighted look.
        holder.itemView.setEnabled(true);
        // For example, level 3 disables row 0 and level 4 disables rows 0 and 1, while the
        // remaining rows go through checkStatus as they do for any other level.
        if (level_id == 3) {
            if (position == 0) {
                holder.itemView.setEnabled(false);
                checkStatus(vh, position);
            } else {
                checkStatus(vh, position);
            }
        }else if (level_id == 4) {
            if (position <= 1) {
                holder.itemView.setEnabled(false);
                checkStatus(vh, position);
            } else {
                checkStatus(vh, position);
            }
        }else {
            checkStatus(vh, position);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position is passed as is, and setLookMoreListener must have been
                // called before the first tap because the listener is used without a check.
                lookMoreListener.look(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return list != null ? list.size() : 0;
    }

    /**
     * The selected position, when enabled, is painted red with white text; every other row is gray with a black
     * title, red price and gray discount.
     */
    private void checkStatus(VHolder vh, int position) {
        if (mSelectedPos == position && vh.itemView.isEnabled()) {
            vh.ivTag.setImageResource(R.drawable.cuxiao_xz);
            vh.rlBg.setBackgroundResource(R.drawable.shape_red3);
            vh.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            vh.tvPrice.setTextColor(context.getResources().getColor(R.color.white));
            vh.tvDiscount.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            vh.ivTag.setImageResource(R.drawable.cuxiao);
            vh.rlBg.setBackgroundResource(R.drawable.shape_gray_eight);
            vh.tvTitle.setTextColor(context.getResources().getColor(R.color.black1));
            vh.tvPrice.setTextColor(context.getResources().getColor(R.color.red));
            vh.tvDiscount.setTextColor(context.getResources().getColor(R.color.gray1));
        }
    }


    /**
     * 选中操作
     *
     */
    public void changeState(int pos) {
        // Only stores the position, and rows repaint when they are next bound, so the caller has
        // to notify the adapter for the highlight to move.
        mSelectedPos = pos;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Its view fields are filled by BuyVipAdapter$VHolder_ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    class VHolder extends RecyclerView.ViewHolder {

        ImageView ivTag;
        RelativeLayout rlBg;
        TextView tvDiscount;
        TextView tvPrice;
        TextView tvTitle;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
