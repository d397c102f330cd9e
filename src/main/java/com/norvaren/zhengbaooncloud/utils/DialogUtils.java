/*
 * Builds and shows a centered confirm dialog whose text and confirm action depend on an integer
 * type code passed by the caller. showSettingDialog inflates the layout and adjusts its views for
 * the type. It then wires the confirm button to that type's action: clearing the cache, logging
 * out, opening app settings, notifying lookMoreListener, opening a web page or opening the dialer.
 * Every confirm or cancel click then dismisses the dialog. The static lookMoreListener is shared
 * state that the type 7 action reads, so it has to be set through setLookMoreListener before that
 * dialog is confirmed.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.AppManager;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.ui.activity.WebViewActivity;
import com.mob.adsdk.AdSdk;

import org.greenrobot.eventbus.EventBus;

/**
 * 提示框工具类
 */
public class DialogUtils {

    /**
     * Static and shared by every dialog, though it is assigned through an instance setter; only
     * the type 7 confirm action reads it.
     */
    public static LookMoreListener lookMoreListener;

    public  void setLookMoreListener(LookMoreListener lookMoreListener) {
        DialogUtils.lookMoreListener = lookMoreListener;
    }

    /**
     * For type 8, text packs three parts separated by '-': with "Notice-Terms-page" the body shows
     * "Notice", the page title is "Terms" and the url is "page", so it needs at least two dashes.
     */
    public static void showSettingDialog(Activity context, int type, final String text) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_logout, null);
        TextView title = dialogLayout.findViewById(R.id.title);
        TextView content = dialogLayout.findViewById(R.id.content);
        TextView cancel = dialogLayout.findViewById(R.id.cancel);
        TextView sure = dialogLayout.findViewById(R.id.sure);
        TextView tv_line = dialogLayout.findViewById(R.id.tv_line);
        content.setText(text);
        // Type 3 hides cancel and its divider, leaving the confirm action as the only button.
        if (type == 3) {
            cancel.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        } else if (type == 8) {
            title.setVisibility(View.VISIBLE);
            content.setTextColor(context.getResources().getColor(R.color.black1));
            content.setGravity(Gravity.LEFT);
            // text must contain '-', otherwise indexOf returns -1 and substring throws.
            content.setText(text.substring(0, text.indexOf("-")));
            sure.setText(context.getResources().getString(R.string.apply_business));
        } else if (type == 9) {
            sure.setText("拨打");
        }
        // Created before the listeners so the anonymous click handlers can capture it and dismiss
        // it.
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches are keyed by the same type as the layout tweaks; a type outside 1 to 9
                // only dismisses.
                if (type == 1) {
                    //清除缓存
                    DataCleanManager.cleanInternalCache(context);
                    // String events on EventBus reach whichever subscribers listen for "clear".
                    EventBus.getDefault().post("clear");
                } else if (type == 2) {
                    //退出登录
                    EventBus.getDefault().post("logout");
                    // An empty uid in preferences is what marks the user as logged out here.
                    SharedPreferencesUtils.saveString(context, "uid", "");
                    AdSdk.getInstance().setUserId(null);
                    context.finish();
                } else if (type == 3) {
                    //退出登录
                    EventBus.getDefault().post("logout");
                    SharedPreferencesUtils.saveString(context, "uid", "");
                    // Type 3 restarts at MainActivity, finishes the current activity, then asks
                    // AppManager to finish all activities.
                    context.startActivity(new Intent(context, MainActivity.class));
                    context.finish();
                    AppManager.getAppManager().finishAllActivity();
                } else if (type == 4) {
                    // Types 4, 5 and 6 all open the system details page for this app's own
                    // package.
                    SettingUtil.showInstalledAppDetails(context, context.getPackageName());

                } else if (type == 5) {
                    SettingUtil.showInstalledAppDetails(context, context.getPackageName());

                } else if (type == 6) {
                    SettingUtil.showInstalledAppDetails(context, context.getPackageName());
                } else if (type == 7) {
                    // Throws if lookMoreListener was never set; the position passed is always 0.
                    lookMoreListener.look(0);
                } else if (type == 8) {
                    // The url is everything after the last '-', so a url that itself contains '-'
                    // is cut at its last dash.
                    String url = text.substring(text.lastIndexOf("-") + 1, text.length());
                    String title = text.substring(text.indexOf("-") + 1, text.lastIndexOf("-"));
                    context.startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("url", url)
                            .putExtra("title", title));
                } else if (type == 9) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);//直接启动拨号器去拨打电话，此时不需要权限
                    // ACTION_DIAL only pre-fills the dialer with text as the number; the user
                    // still places the call.
                    dialIntent.setData(Uri.parse("tel:" + text));//给拨号器设置要拨通的电话号，然后跳转
                    context.startActivity(dialIntent);
                }
                // Runs after every branch, so the dialog closes whichever action was taken.
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Width is 70% of the screen, so a 1080 px wide display gives a 756 px dialog.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(dialogLayout);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置窗口宽度为屏幕宽度的70%
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        //将属性设置给窗体
        window.setAttributes(params);
        //设置点击外围不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();//显示对话框
        // The key listener is attached only for type 3, after show.
        if (type == 3) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back with non-empty text is consumed and closes all activities; otherwise
                    // false lets the dialog handle back as usual.
                    if (keyCode == KeyEvent.KEYCODE_BACK && text != null && !text.equals("")) {
                        AppManager.getAppManager().finishAllActivity();
                        return true;
                    }
                    return false;
                }
            });
        }

    }
}
