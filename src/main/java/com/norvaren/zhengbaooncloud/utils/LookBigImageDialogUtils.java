package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;

/**
 * Opens a full-screen pager over the given images, with close, save and share actions for the page
 * being shown.
 */
public class LookBigImageDialogUtils {
    /**
     * Path of the page currently shown. It is set to the tapped image on open and updated on every
     * page change. The save and share listeners read it when clicked, so it is shared by every
     * dialog this class opens.
     */
    static String imagePath;

    /**
     * position must index path, since it is read without a check.
     */
    public static void showDialog(final Activity activity, final ArrayList<String> path, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_big_image_dialog, null);
        //获取Dialog对象
        final Dialog dialog = new Dialog(activity, R.style.ShareDialogStyle);

        RelativeLayout rl_close = view.findViewById(R.id.rl_close);
        Banner banner = view.findViewById(R.id.banner);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        TextView tv_conserve = view.findViewById(R.id.tv_conserve);
        TextView tv_share = view.findViewById(R.id.tv_share);
        // Covers the case where the user never swipes: save and share then act on the image opened.
        imagePath = path.get(position);
        //banner高度 屏幕宽度
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        param.height = DensityUtils.getWith();
        banner.setLayoutParams(param);

        //设置banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new MyImageLoader());
        banner.setParam(0);
        banner.isAutoPlay(false);
        banner.setOffscreenPageLimit(3);
        //设置图片集合
        banner.setImages(path);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // Opens on the tapped image: the banner's own pager (its first child) turns to it.
        BannerViewPager bannerViewPager = (BannerViewPager) banner.getChildAt(0);
        bannerViewPager.setCurrentItem(position);
        rl_close.setOnClickListener(new BigImageCloseClickListener(dialog));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps imagePath in step with the visible page so save and share use what the
                // user sees.
                imagePath = path.get(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tv_conserve.setOnClickListener(new SaveImageClickListener(activity));
        tv_share.setOnClickListener(new ShareImageClickListener(activity));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER); //设置对话框位置
        dialog.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        //获得窗口宽度
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The factor 1 fills the display; for example, 0.8 would give 864 px on a 1080 px wide
        // screen.
        int width = (int) (dm.widthPixels * 1);
        //获得窗口高度
        int height = (int) (dm.heightPixels * 1);
        params.width = width; //宽度设置为屏幕
        params.height = height; //高度设置为屏幕
        window.setAttributes(params);
        // Taps outside the dialog do nothing; only the close area or the back key ends it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //图片加载器
    private static class MyImageLoader extends ImageLoader {
        @Override

        public void displayImage(Context context, Object path, ImageView imageView) {
            // The application context ties the load to the app rather than the activity, so
            // closing the dialog does not cancel it. RESULT caches the resized image, not the
            // source.
            Glide.with(context.getApplicationContext()).load(path).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
        }
    }

}
