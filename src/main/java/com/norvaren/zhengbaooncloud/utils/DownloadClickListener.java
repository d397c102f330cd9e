/*
 * Handles the update dialog's confirm tap with the same AspectTest click throttle as
 * CancelClickListener, then checks storage permissions and the network before starting the APK
 * download through UpdateAppUtils.DownApkLoad. The activity, URL and dialog are captured at
 * construction by UpdateAppUtils.showSettingDialog. The dialog is dismissed only once a download
 * has been queued.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.permission.PermissionsManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DownloadClickListener implements View.OnClickListener {
    final Activity activity;
    final String url;
    final Dialog dialog;

    DownloadClickListener(Activity activity, String url, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        onClickWithAspect(this, v, AspectTest.aspectOf(), Factory.makeJP(joinPoint, this, this, v));
    }

    // 防止重复点击：距上次点击超过间隔时间才执行
    private static final void onClickWithAspect(final DownloadClickListener downloadClickListener, View v, AspectTest aspectTest, final JoinPoint joinPoint) {
        // Accepts the tap only if at least the aspect's interval has passed since the last
        // accepted click from either listener. The new time is saved first, and any Throwable from
        // doClick is printed instead of reaching the click dispatcher.
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest,
                    System.currentTimeMillis());
            try {
                doClick(downloadClickListener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    private static final void doClick(DownloadClickListener downloadClickListener, View v, JoinPoint joinPoint) {
        // Both storage permissions in UpdateAppUtils.needPermissions must be held. If either is
        // missing, no download starts and a settings dialog explaining the storage need is shown
        // instead, leaving the update dialog open.
        if (PermissionsManager.getInstance().hasAllPermissions(downloadClickListener.activity, UpdateAppUtils.needPermissions)) {
            /**检查网络*/
            if (!NetworkHelper.isNetworkAvailable(downloadClickListener.activity)) {
                // Without a network only a toast is shown and the dialog stays up, so the user can
                // tap again once connected.
                ToastUtils.show(downloadClickListener.activity, downloadClickListener.activity.getString(R.string.isNetworkAvailable));
            } else {
                UpdateAppUtils.DownApkLoad(downloadClickListener.activity, downloadClickListener.url);
                ToastUtils.show(downloadClickListener.activity, "正在下载...");
                downloadClickListener.dialog.dismiss();
            }
        } else {
            DialogUtils.showSettingDialog(downloadClickListener.activity, 4, downloadClickListener.activity.getResources().getString(R.string.read_sd));
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("UpdateAppUtils.java", DownloadClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.utils.UpdateAppUtils$2", "android.view.View", "v", "", "void"), 138);
    }
}
