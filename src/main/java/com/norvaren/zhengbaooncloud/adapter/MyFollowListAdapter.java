/*
 * Shows MyFollowBean rows by reusing MyFansListAdapter's layout, ViewHolder and loadHead, so
 * changes to those affect both lists. The button is always drawn in the followed style, and its
 * click only passes the view and position to the listener.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.MyFollowBean;
import com.norvaren.zhengbaooncloud.interfaces.FindFollowListener;

import java.util.List;

/**
 * The users the user follows, in the fans row layout. Every row is followed, so the button
 * unfollows: it reports its row through FindFollowListener.follow and the screen removes it.
 */
public class MyFollowListAdapter extends BaseAdapter {

    private Context context;
    private List<MyFollowBean> list;
    /**
     * Must be set through setFindFollowListener before a button is clicked, since the click calls
     * it with no null check.
     */
    private FindFollowListener findFollowListener;

    public MyFollowListAdapter(Context context, List<MyFollowBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setFindFollowListener(FindFollowListener findFollowListener) {
        this.findFollowListener = findFollowListener;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyFansListAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_my_fans, null);
            holder = new MyFansListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag cast holds because every row this adapter hands out was inflated above with
            // a MyFansListAdapter.ViewHolder attached.
            holder = (MyFansListAdapter.ViewHolder) convertView.getTag();
        }
        MyFollowBean bean = list.get(position);
        holder.tvNickName.setText(bean.getNickname());
        MyFansListAdapter.loadHead(context, bean.getAvatar_url(), holder.ivHead);
        // Text, colour and background are all reset on each bind, so a row recycled from elsewhere
        // in the list never keeps an old style.
        holder.tvFollow.setText("已关注");
        holder.tvFollow.setTextColor(context.getResources().getColor(R.color.gray1));
        holder.tvFollow.setBackgroundResource(R.drawable.shape_gray_six);
        // Rebound each time so the click reports this row's position.
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findFollowListener.follow(v, position);
            }
        });
        return convertView;
    }
}
