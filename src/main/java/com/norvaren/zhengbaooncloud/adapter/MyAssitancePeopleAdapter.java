package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.ZeroBuyGoodsDetailsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

/**
 * Friends who helped with a zero-buy item, in the helper row layout of the details page. At most
 * itemNum rows show: 2 at first, the whole list once the footer toggle calls addItemNum.
 */
public class MyAssitancePeopleAdapter extends BaseAdapter {

    private Context context;
    private List<ZeroBuyGoodsDetailsBean.UserzeroLogBean> list;
    private int itemNum = 2;

    public MyAssitancePeopleAdapter(Context context, List<ZeroBuyGoodsDetailsBean.UserzeroLogBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Sets how many rows show; the caller notifies the adapter afterwards.
     */
    public void addItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    @Override
    public int getCount() {
        // With 5 helpers this is 2 collapsed and 5 expanded; fewer helpers than itemNum show all.
        return list != null ? Math.min(list.size(), itemNum) : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_my_assistance_people, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZeroBuyGoodsDetailsBean.UserzeroLogBean bean = list.get(position);
        holder.tvName.setText(bean.getNickname() != null ? bean.getNickname() : "");
        // Relative avatar paths get the IP1 prefix; a missing one shows the default head.
        String path = bean.getAvatar_url() != null ? bean.getAvatar_url() : "";
        if (!path.equals("") && !path.contains("http")) {
            path = Constants.IP1 + path;
        }
        Glide.with(context).load(path)
                .error(R.drawable.ic_default_head_image)
                .into(holder.ivHeadImage);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        ImageView ivHeadImage;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            ivHeadImage = view.findViewById(R.id.iv_head_image);
        }
    }
}
