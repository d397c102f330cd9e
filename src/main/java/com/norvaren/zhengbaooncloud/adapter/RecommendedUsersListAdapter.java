/*
 * Binds recommended users into RecyclerView cards showing nickname and avatar, and turns a tap on
 * a card's follow button into a callback carrying the tapped view and the card's position. The
 * context and list are kept as given, not copied. Avatar loading is handed to
 * MyFansListAdapter.loadHead. The follow listener must be set through
 * setRecommendUserFollowListener before any follow button is tapped.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.FollowBean;
import com.norvaren.zhengbaooncloud.interfaces.RecommendUserFollowListener;

import java.util.List;

/**
 * Horizontal cards of users recommended on the follow tab. The follow button reports its card
 * through RecommendUserFollowListener.followUser; the screen removes a followed user.
 */
public class RecommendedUsersListAdapter extends RecyclerView.Adapter<RecommendedUsersListAdapter.ViewHolder> {

    private Context context;
    private List<FollowBean.RecommendBean> list;
    /**
     * Null until the setter runs; the click handler reads this field at tap time, so setting it
     * after the cards are bound still takes effect.
     */
    private RecommendUserFollowListener recommendUserFollowListener;

    public RecommendedUsersListAdapter(Context context, List<FollowBean.RecommendBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setRecommendUserFollowListener(RecommendUserFollowListener recommendUserFollowListener) {
        this.recommendUserFollowListener = recommendUserFollowListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the card the RecyclerView's layout params without
        // attaching it; RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommended_users_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FollowBean.RecommendBean bean = list.get(position);
        holder.tvNickName.setText(bean.getNickname());
        MyFansListAdapter.loadHead(context, bean.getAvatar_url(), holder.ivHead);
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this card was last bound, so after the
                // list changes the card must be rebound for the reported position to still match
                // its user.
                recommendUserFollowListener.followUser(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cards, so the adapter can be built before data arrives.
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvNickName;
        TextView tvFollow;

        ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head_image);
            tvNickName = view.findViewById(R.id.tv_nick_name);
            tvFollow = view.findViewById(R.id.tv_follow);
        }
    }
}
