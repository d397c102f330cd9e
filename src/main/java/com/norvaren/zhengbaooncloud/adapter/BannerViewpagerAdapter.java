/*
 * ViewPager adapter whose pages each inflate one image view and load a local file path from the
 * list with Glide. The page view itself is returned as the page key, which is why isViewFromObject
 * compares by identity.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;

import java.io.File;
import java.util.List;

public class BannerViewpagerAdapter extends PagerAdapter {
    Context mContext;
    List<String> mDatas;

    public BannerViewpagerAdapter(Context context, List<String> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size sets the page count.
        return mDatas.size();
    }

    /**
     * 初始化组件
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewItem = View.inflate(mContext, R.layout.layout_item_pager, null);
        ImageView imageView = viewItem.findViewById(R.id.ivDispaly);
        // Each entry is treated as a file path on the device, and Glide loads it asynchronously
        // into the page's image view.
        Glide.with(mContext).load(Uri.fromFile(new File(mDatas.get(position)))).into(imageView);
        container.addView(viewItem);
        return viewItem;
    }

    /**
     * 销毁组件
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view that instantiateItem returned, so it can be cast back and removed
        // directly.
        container.removeView((View) object);
    }

    /**
     * 处理相同对象
     */
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

}
