/*
 * Binds one coupon entry to a list row. The constructor looks up three text views once in the
 * inflated item view, and refreshView, which the SimpleViewHolder base calls for each bound item,
 * fills them from a MyCouponsBean.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.MyCouponsBean;

public class HomeGiveCouponViewHolder extends SimpleViewHolder<MyCouponsBean> {
    TextView coupon_title;
    TextView coupon_time;
    TextView tv_coupon_money;

    public HomeGiveCouponViewHolder(View itemView, SimpleRecyclerAdapter<MyCouponsBean> adapter) {
        super(itemView, adapter);
        coupon_title = itemView.findViewById(R.id.coupon_title);
        coupon_time = itemView.findViewById(R.id.coupon_time);
        tv_coupon_money = itemView.findViewById(R.id.tv_coupon_money);
    }

    @Override
    protected void refreshView(MyCouponsBean item, int position) {
        // The title places getBasemoey() between fixed text on each side, so a base amount of 100
        // appears inside that sentence.
        coupon_title.setText("满 " + item.getBasemoey() + "元可用");
        coupon_time.setText(item.getEnd_time());
        tv_coupon_money.setText(item.getMoney());
    }
}
