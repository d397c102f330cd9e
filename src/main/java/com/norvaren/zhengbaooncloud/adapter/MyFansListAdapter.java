/*
 * Turns a list of MyFansBean into lv_item_my_fans rows, recycling each row's views through a
 * ViewHolder stored as the row's tag. The follow button's look comes from followstatus at bind
 * time, and its click only hands the view and position on to the listener, leaving any change of
 * state to the caller. loadHead and ViewHolder are package-level statics that MyFollowListAdapter
 * also uses with the same layout.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.MyFansBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.FindFollowListener;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;

import java.util.List;

/**
 * The user's fans. The follow button reports its row through FindFollowListener.follow; the
 * screen flips followstatus (0 not followed back, 1 followed back) and notifies.
 */
public class MyFansListAdapter extends BaseAdapter {

    private Context context;
    private List<MyFansBean> list;
    /**
     * Null until setFindFollowListener is called; the follow button calls it without a check, so
     * it must be set before rows can be clicked.
     */
    private FindFollowListener findFollowListener;

    public MyFansListAdapter(Context context, List<MyFansBean> list) {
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
        ViewHolder holder;
        // A null convertView means a fresh row, so it is inflated and its holder kept as the tag;
        // otherwise the recycled row's holder is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_my_fans, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyFansBean bean = list.get(position);
        holder.tvNickName.setText(bean.getNickname());
        loadHead(context, bean.getAvatar_url(), holder.ivHead);
        // Both branches set text, colour and background, so a recycled row shows its own state.
        if (bean.getFollowstatus() == 1) {
            holder.tvFollow.setText("互相关注");
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.gray1));
            holder.tvFollow.setBackgroundResource(R.drawable.shape_gray_six);
        } else {
            holder.tvFollow.setText("+ 关注");
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.red));
            holder.tvFollow.setBackgroundResource(R.drawable.shape_order_red);
        }
        // A new listener replaces the recycled row's old one on every bind, so the click reports
        // this row's position, not the one the view showed before.
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findFollowListener.follow(v, position);
            }
        });
        return convertView;
    }

    /**
     * Full "http" URLs are kept and relative ones get Constants.IP1; an empty path shows the
     * default head through the error drawable.
     */
    static void loadHead(Context context, String path, ImageView ivHead) {
        // The test is contains, not startsWith: "/img/a.jpg" becomes IP1 + "/img/a.jpg", while any
        // path with "http" anywhere in it is loaded as it is.
        if (path != null && !path.equals("") && !path.contains("http")) {
            path = Constants.IP1 + path;
        }
        Glide.with(context).load(path).transform(new GlideCircleTransform(context))
                .error(R.drawable.ic_default_head_image).into(ivHead);
    }

    /**
     * The views of lv_item_my_fans that a user row fills.
     */
    static class ViewHolder {
        ImageView ivHead;
        TextView tvNickName;
        TextView tvFollow;

        /**
         * Shared with MyFollowListAdapter, so these ids must exist in every layout either adapter
         * inflates.
         */
        ViewHolder(View view) {
            ivHead = view.findViewById(R.id.iv_head_image);
            tvNickName = view.findViewById(R.id.tv_nick_name);
            tvFollow = view.findViewById(R.id.tv_follow);
        }
    }
}
