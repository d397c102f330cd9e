/*
 * Hosts five order-list tabs, each a MyOrderListFragment created with a status string from "0" to
 * "4", inside a ViewPager linked to a TabLayout. The titles array is matched to the fragments by
 * index, so both arrays must keep the same order. The intent extra "tag" chooses the tab shown
 * first.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.res.ColorStateList;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.SimpleFragmentPagerAdapter;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.MyOrderListFragment;

//我的订单
public class MyOrderListActivity extends Base1Activity {
    TabLayout tab;
    ViewPager viewPager;
    ImageView ivOther;
    TextView tvTitle,tvOther;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initData() {
        tvTitle.setText(getResources().getString(R.string.my_order));
        ivOther.setVisibility(View.GONE);
        BaseFragment[] fragments = {
                MyOrderListFragment.newInstance("0"),//全部订单
                MyOrderListFragment.newInstance("1"),//待付款
                MyOrderListFragment.newInstance("2"),//待发货
                MyOrderListFragment.newInstance("3"),//待收货
                MyOrderListFragment.newInstance("4")};//待评价
        String[] titles = {getResources().getString(R.string.all_order),getResources().getString(R.string.wait_payment)
                ,getResources().getString(R.string.wait_deliver_goods),getResources().getString(R.string.wait_receiving_goods),getResources().getString(R.string.wait_evaluate)};
        // With five pages and a limit of 5, every fragment is kept alive while the user moves
        // between tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments,titles));
        tab.setupWithViewPager(viewPager);
        // "tag" is a tab index and defaults to 0, the all-orders tab. For example, 3 opens the
        // fourth fragment, which was created with "3".
        viewPager.setCurrentItem(getIntent().getIntExtra("tag",0));
        ColorStateList csl = ColorStateList.valueOf(getResources().getColor(R.color.rb_white));
        // Tab touch ripples are drawn in the rb_white color.
        tab.setTabRippleColor(csl);
    }

    /**
     * Closes the screen. It is public and takes a View so it can serve as a click handler.
     */
    public void leftClick(View view) {
        finish();
    }
}
