/*
 * Shows the team screen as five tabbed pages. Each page is a team-list fragment created with its
 * own category code from "1" to "5" and paired by position with a title string. initData builds
 * the fragments and titles, hands them to the pager adapter, links the tab strip to the pager and
 * opens the page named by the "tag" intent extra.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.res.ColorStateList;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.SimpleFragmentPagerAdapter;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.MyTeamFragment;

public class MyTeam1Activity extends Base1Activity{


    /**
     * These fields are not annotated here; the matching view-binding class fills them, so they are
     * null until it has run.
     */
    TextView tvTitle;
    TabLayout tab;
    ViewPager viewPager;



    @Override
    public void initData() {
        tvTitle.setText("我的团队");
        BaseFragment[] fragments = new BaseFragment[]{MyTeamFragment.newInstance("1"),
                MyTeamFragment.newInstance("2"),
                MyTeamFragment.newInstance("3"),
                MyTeamFragment.newInstance("4"),
                MyTeamFragment.newInstance("5")
        };
        String[] strings = new String[]{getResources().getString(R.string.all_order)
        ,getResources().getString(R.string.business)
        ,getResources().getString(R.string.vip_mem)
        ,getResources().getString(R.string.loyalty_fans)
        ,getResources().getString(R.string.tourist)};
        // A limit of 5 with only five pages keeps every page's fragment alive when switching tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(),fragments,strings));
        tab.setupWithViewPager(viewPager);
        // The extra is one-based: tag 3 selects index 2, the third tab. With no extra the value is
        // -1, which ViewPager clamps to the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("tag",0)-1);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.rb_white)));
    }

    public void leftClick(View view) {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team1;
    }
}
