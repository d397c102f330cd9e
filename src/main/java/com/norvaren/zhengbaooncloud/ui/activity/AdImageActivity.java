/*
 * Splash ad screen that shows an ad image under a count-back timer and then hands off to
 * MainActivity. onCreate shows a dialog about storage access; confirming it on API 23+ requests
 * read/write storage through PermissionsManager, and the granted callback then shows a GIF from a
 * path stored in preferences, falling back to a remote image loaded by Glide. The countdown bar is
 * configured and started at the same time. When it reports zero, or the user taps its container,
 * the activity stops the timer, opens MainActivity with a slide transition and finishes. The Back
 * key is blocked the whole time.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.permission.PermissionsManager;
import com.norvaren.zhengbaooncloud.permission.PermissionsResultAction;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StatusBarUtil;
import com.norvaren.zhengbaooncloud.view.CountDownProgressBar;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 倒计时广告界面
 */
public class AdImageActivity extends AppCompatActivity implements CountDownProgressBar.OnCountdownProgressListener {
    @BindView(R.id.progressBar)
    CountDownProgressBar countDownProgressBar;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    private String image = "";
    /**
     * Both storage permissions are requested together, and both must be held before the ad GIF is
     * read from its file path.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_ad_image);
        ButterKnife.bind(this);
        // Read once here and captured by the dialog callbacks below, so a path written to
        // preferences after this point is not seen.
        String adGif = SharedPreferencesUtils.getString(this, "ad_gif", "");
        new AlertDialog.Builder(this).setMessage("云上郑保需要展示欢迎界面服务中使用写入相册权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The permission request only runs on API 23 and above, where runtime
                        // permissions exist.
                        if (Build.VERSION.SDK_INT >= 23) {
                            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(AdImageActivity.this, needPermissions, new PermissionsResultAction() {
                                @Override
                                public void onGranted() {
                                    //拥有写入相册权限
                                    if (PermissionsManager.getInstance().hasAllPermissions(AdImageActivity.this, needPermissions)) {
                                        try {
                                            // GifDrawable decodes the file at adGif; if the file
                                            // cannot be read, the IOException branch loads the
                                            // same remote image used when permissions are missing.
                                            GifDrawable gifFromPath = new GifDrawable(adGif);
                                            ivImage.setImageDrawable(gifFromPath);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            // The remote URL is Constants.IP1 followed by the
                                            // stored "adimage" path, with ic_big_brand shown until
                                            // the image arrives.
                                            Glide.with(AdImageActivity.this).load(Constants.IP1 + SharedPreferencesUtils.getString(AdImageActivity.this, "adimage", "")).placeholder(R.drawable.ic_big_brand).into(ivImage);

                                        }
                                    } else {
                                        Glide.with(AdImageActivity.this).load(Constants.IP1 + SharedPreferencesUtils.getString(AdImageActivity.this, "adimage", "")).placeholder(R.drawable.ic_big_brand).into(ivImage);
                                    }
                                }

                                @Override
                                public void onDenied(String permission) {

                                }
                            });
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();


        // The dialog does not block onCreate, so the countdown is set up and started while the
        // permission dialog is still on screen.
        countDownProgressBar.setOutLineColor(getResources().getColor(R.color.rb_white));
        countDownProgressBar.setInCircleColor(getResources().getColor(R.color.black4));
        countDownProgressBar.setProgressColor(getResources().getColor(R.color.white));
        countDownProgressBar.setProgressLineWidth(DensityUtils.dp2px(this, 2));
        // The bar counts back from 4050 ms, and onProgress ends the screen when the reported
        // progress reaches 0.
        countDownProgressBar.setTimeMillis(4050);
        countDownProgressBar.setProgressType(CountDownProgressBar.ProgressType.COUNT_BACK);
        countDownProgressBar.reStart();
        countDownProgressBar.setCountdownProgressListener(0, this);
        // Tapping the bar's container skips the ad with the same steps used when the countdown
        // reaches zero: stop the timer, open MainActivity, run the slide transition, finish.
        llProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownProgressBar.stop();
                startActivity(new Intent(AdImageActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
                // finish removes this screen from the back stack, so pressing Back in MainActivity
                // does not return to the ad.
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onProgress(int what, int progress) {
        // Only the value 0 acts; every other progress update is ignored.
        if (progress == 0) {
            countDownProgressBar.stop();
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the default back handling from starting.
            // The ad can then only be left through the timer or the skip tap.
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
