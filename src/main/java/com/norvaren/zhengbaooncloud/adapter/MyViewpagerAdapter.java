/*
 * Shows one poster image per page of a ViewPager and reports taps by page position.
 * instantiateItem inflates a fresh page, loads the image into it with Glide, adds it to the
 * container and returns the page view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes the same view. setLookMoreListener must be called before any
 * page is tapped, because each click calls the stored listener directly.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.PosterBean;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.view.GlideRoundTransform;

import java.util.List;

public class MyViewpagerAdapter extends PagerAdapter {

    Context mContext;
    List<PosterBean.Images> mDatas;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    LookMoreListener lookMoreListener;

    public MyViewpagerAdapter(Context context, List<PosterBean.Images> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size, so mDatas must be non-null when the
        // pager first asks.
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the inflated page view, so identity is the whole
        // check.
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated without a parent and only attached by the addView call below.
        View view = View.inflate(mContext, R.layout.item_share_image, null);
        ImageView ivDispaly = view.findViewById(R.id.ivDispaly);
        try {
            // Any exception thrown while setting up the load is only printed, so the page is still
            // added and returned, showing whatever the layout holds.
            Glide.with(mContext).load(mDatas.get(position).getLimage())
                    .transform(new GlideRoundTransform(mContext, 8))
                    .override(200, 480)
                    .placeholder(R.drawable.ic_big_brand)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).into(ivDispaly);
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.addView(view);
        // AspectTest is woven around onClick and filters repeated clicks
        ivDispaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured final position is the index into mDatas that the listener receives.
                lookMoreListener.look(position);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

}
