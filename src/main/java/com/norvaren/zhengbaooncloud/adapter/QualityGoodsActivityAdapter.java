/*
 * Lists quality activity rows, each showing a brand, a title, a discount and a ViewPager of goods
 * with a page indicator. getView reuses row holders through the view tag, then splits the row's
 * goods into pages of at most three. Each page is a horizontal RecyclerView driven by a
 * QualityGoodsActivityAdapter1. A "look more" tap inside any page is routed back to look with the
 * row index. look then starts HomeRecommedActivityActivity with that row's act id and brand.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.QualityActivityBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.ui.activity.HomeRecommedActivityActivity;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class QualityGoodsActivityAdapter extends BaseAdapter implements LookMoreListener {

    Context context;
    private List<QualityActivityBean.ActiveImgBean> list;
    /**
     * Holds the row most recently bound in getView and is overwritten on every call.
     */
    private QualityActivityBean.ActiveImgBean bean;

    public QualityGoodsActivityAdapter(Context context, List<QualityActivityBean.ActiveImgBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        // A null list is treated as having no rows.
        return list != null ? list.size() : 0;
    }


    @Override
    public Object getItem(int i) {
        return list.get(i);
    }


    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        //界面控件对象的缓存
        ViewHolder mHolder;

        if (convertView == null) {
            //根据布局文件获取布局视图对象
            convertView = View.inflate(context, R.layout.layout_activity_recommend, null);
            //获取视图控件的缓存对象
            mHolder = new ViewHolder(convertView);
            //把缓存对象设置给视图
            convertView.setTag(mHolder);
        } else {
            //从convertView的tag取出缓存对象
            mHolder = (ViewHolder) convertView.getTag();
        }
        //数据匹配
        bean = list.get(i);
        // The indicator styling is reapplied on every bind, because a recycled row reuses the same
        // indicator view.
        mHolder.pageIndicatorView.setRadius(3);
        mHolder.pageIndicatorView.setPadding(4);
        mHolder.pageIndicatorView.setUnselectedColor(context.getResources().getColor(R.color.gray5));
        mHolder.pageIndicatorView.setSelectedColor(context.getResources().getColor(R.color.black));
        mHolder.rlActivity.setVisibility(View.VISIBLE);
        // A new pager adapter is built for each bind, so a recycled row never keeps the previous
        // item's pager adapter.
        HomeAdapter viewpagerAdapter = new HomeAdapter();
        viewpagerAdapter.setData(createPageList(bean.getGoodInfo(), i));
        mHolder.viewPager.setAdapter(viewpagerAdapter);
        mHolder.tvTitle.setText(bean.getBrand());
        mHolder.tvDes.setText(bean.getTitle());
        // A discount of 0 leaves the text blank; any other value is shown followed by 折, for
        // example 8 gives "8折".
        if (bean.getDiscount() == 0) {
            mHolder.tvDiscount.setText("");
        } else {
            mHolder.tvDiscount.setText(bean.getDiscount() + "折");
        }

        return convertView;
    }

    /**
     * 创建ViewPager条目的view对象集合，每页最多3个商品
     *
     * @param list
     * @return
     */
    private List<View> createPageList(List<QualityActivityBean.ActiveImgBean.GoodInfoBean> list, int poS) {
        List<View> mList = new ArrayList<>();
        // An empty goods list yields no pages.
        if (list.size() > 0) {
            int pageCount;
            // This rounds up to whole pages of three: 7 goods give 7/3+1 = 3 pages, while 6 goods
            // give exactly 2.
            if (list.size() % 3 > 0) {
                pageCount = list.size() / 3 + 1;
            } else {
                pageCount = list.size() / 3;
            }
            int start = 0;
            for (int page = 0; page < pageCount; page++) {
                // With 7 goods, pages take indexes 0 to 2 and 3 to 5, then 6+3 > 7 puts index 6 on
                // its own page. start is not advanced here because this branch can only occur on
                // the final page.
                if (start + 3 > list.size()) {
                    mList.add(createPageView(list.subList(start, list.size()), poS));
                } else {
                    mList.add(createPageView(list.subList(start, start + 3), poS));
                    start = start + 3;
                }
            }
        }
        return mList;
    }

    /**
     * 创建ViewPager的条目view
     *
     * @param listData
     * @return
     */
    private View createPageView(List<QualityActivityBean.ActiveImgBean.GoodInfoBean> listData, final int poS) {
        View mView = View.inflate(context, R.layout.layout_activity, null);
        RecyclerView rvRecyclerView = mView.findViewById(R.id.recycler);
        // Goods within one page scroll sideways, and the ViewPager moves between groups of three.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        QualityGoodsActivityAdapter1 activityAdapter = new QualityGoodsActivityAdapter1(context, listData);
        // The page's "more" tap is routed back to this adapter's look() with the row it belongs to.
        activityAdapter.setLookMoreListener(new LookMoreListener() {
            @Override
            public void look(int position) {
                // The inner list's position is ignored, and the captured row index poS is passed
                // on instead, so every page of a row opens the same activity.
                QualityGoodsActivityAdapter.this.look(poS);
            }
        });
        rvRecyclerView.setAdapter(activityAdapter);
        return mView;
    }


    /**
     * 创建ViewPager的条目view
     *
     * @param goodsBean
     * @return
     */
    private View createPageView2(final QualityActivityBean.ActiveImgBean goodsBean) {
        View mView = View.inflate(context, R.layout.layout_activity_inage, null);
        ImageView ivImage = mView.findViewById(R.id.iv_image);
        //设置内容
        Glide.with(context).load(Constants.IP1 + goodsBean.getImg()).into(ivImage);
        // AspectTest is woven around onClick and filters repeated clicks
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the activity for this goods bean using its act id and brand as the
                // "ac_id" and "ac_name" extras.
                context.startActivity(new Intent(context, HomeRecommedActivityActivity.class).putExtra("ac_id", goodsBean.getAct_id()).putExtra("ac_name", goodsBean.getBrand()));
            }
        });
        return mView;
    }

    @Override
    public void look(int position) {
        // position must be a row index into list, and the extras match those sent from
        // createPageView2.
        context.startActivity(new Intent(context, HomeRecommedActivityActivity.class).putExtra("ac_id", list.get(position).getAct_id()).putExtra("ac_name", list.get(position).getBrand()));
    }

    /**
     * The fields are package-visible so that the generated binding class can assign and clear
     * them.
     */
    static class ViewHolder {
        ViewPager viewPager;
        PageIndicatorView pageIndicatorView;
        TextView tvTitle;
        TextView tvDes;
        TextView tvDiscount;
        RelativeLayout rlActivity;


        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
