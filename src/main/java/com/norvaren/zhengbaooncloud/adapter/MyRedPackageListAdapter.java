/*
 * Shows the user's red packages in a RecyclerView, one row per RedPackageListBean.
 * onCreateViewHolder inflates a row, and ButterKnife binds its four text views into ViewHolder.
 * onBindViewHolder then fills in the amount, the usage condition and the expiry, and wires the use
 * button to report its position to the LookMoreListener. The listener is called without a null
 * check, so setLookMoreListener must run before any row can be tapped.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.RedPackageListBean;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.utils.CheckFastClick;

import java.util.List;

/**
 * 我的红包页adapter
 */
public class MyRedPackageListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference, so getItemCount and binding always read the caller's current list
     * contents.
     */
    private List<RedPackageListBean> mList;     // 数据源
    private Activity mContext;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    LookMoreListener lookMoreListener;

    public MyRedPackageListAdapter(List<RedPackageListBean> mList, Activity mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved.
        view = LayoutInflater.from(mContext).inflate(R.layout.lv_item_my_redpackage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position comes from RecyclerView and must be below mList.size(), which getItemCount
        // reports.
        final RedPackageListBean bean = mList.get(position);

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            String money = "¥" + bean.getMoney();
            SpannableString spanString = new SpannableString(money);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(15, true);
            // The span runs from 0 to indexOf("¥") + 1, which is 1, so only the currency sign is
            // drawn at 15 dp. For a money of 20 the text "¥20" gets the span over [0,1).
            spanString.setSpan(span, 0, money.indexOf("¥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvCouponMoney.setText(spanString);

            viewHolder.tvAvailable.setText(bean.getObj());

            // An end_time of 0 is shown as permanent validity; any other value is printed raw
            // after the prefix, with no date formatting.
            if (bean.getEnd_time() != 0) {
                viewHolder.couponTime.setText("有效期至：" + bean.getEnd_time());
            } else {
                viewHolder.couponTime.setText("有效期限：永久");
            }

            // A new listener is attached on every bind and replaces the one from the row's
            // previous use; it reports the position captured at bind time.
            viewHolder.tvImmediateUse.setOnClickListener(new View.OnClickListener() {
                @Override
                @CheckFastClick

                public void onClick(View view) {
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
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_money)
        TextView tvCouponMoney;  // 优惠卷可抵价钱
        @BindView(R.id.tv_available)
        TextView tvAvailable;      // 优惠卷可抵使用条件
        @BindView(R.id.coupon_time)
        TextView couponTime;  // 优惠卷有效期
        @BindView(R.id.tv_immediate_use)
        TextView tvImmediateUse;       // 优惠卷立即使用按钮

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
