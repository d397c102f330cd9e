/*
 * Shows an agreement dialog whose message links to the service and privacy agreements. The sure
 * button stores a "first" flag in SharedPreferences. addClickPart builds the message: a lead-in,
 * two clickable names that each open WebViewActivity with a title and URL, and a closing sentence.
 * showSettingDialog inflates the layout and sizes the window to 70% of the screen width. For type
 * 3 it makes the back key finish all activities.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.AppManager;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.ui.activity.WebViewActivity;

public class DialogAgreeUtils {

    /**
     * Both constants hold the same address, so the two links open one page under different titles.
     */
    private static final String mLink1 = Constants.IP + "index/login/contract";
    private static final String mLink2 = Constants.IP + "index/login/contract";

    public static LookMoreListener lookMoreListener;

    public  void setLookMoreListener(LookMoreListener lookMoreListener) {
        DialogAgreeUtils.lookMoreListener = lookMoreListener;
    }

    public static void showSettingDialog(final Activity activity, int type, final String pack) {
        View mView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_logout, null);
        TextView title = mView.findViewById(R.id.title);
        TextView content = mView.findViewById(R.id.content);
        TextView cancel = mView.findViewById(R.id.cancel);
        TextView sure = mView.findViewById(R.id.sure);
        TextView tv_line = mView.findViewById(R.id.tv_line);
        content.setText(pack);
        StringBuilder sb = new StringBuilder();
        sb.append("服务协议" + "，");
        sb.append("隐私协议" + "，");
        // sb holds "服务协议，隐私协议，". Cutting at the last "，" drops the trailing separator, leaving two
        // names joined by one "，".
        String packNames = sb.substring(0, sb.lastIndexOf("，")).toString();
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(addClickPart(activity, packNames), TextView.BufferType.SPANNABLE);
        final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button saves the flag; cancel just dismisses, so the flag stays unset
                // after a cancel.
                SharedPreferencesUtils.saveBoolean(activity, "first", true);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(mView);// 设置布局
        WindowManager.LayoutParams attr = window.getAttributes();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Example: a 1080 px wide screen gives a 756 px dialog. The height is left as the layout
        // sets it.
        attr.width = (int) (displayMetrics.widthPixels * 0.7);

        window.setAttributes(attr);

        // Touching outside no longer closes the dialog, but the back key still cancels it unless
        // the type 3 listener consumes the key.
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown only while the activity is not destroyed.
        if (!activity.isDestroyed() && activity != null) {
            dialog.show();
        }
        // For type 3, back with a non-empty pack finishes every activity through AppManager and
        // consumes the key. If pack is null or empty, onKey returns false and normal back handling
        // applies.
        if (type == 3) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (pack != null && !pack.equals("")) {
                            AppManager.getAppManager().finishAllActivity();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }


    /**
     * 设置富文本的链接
     */
    public static SpannableStringBuilder addClickPart(final Context mContext, String allStr) {
        String str1 = "请充分阅读并理解";
        SpannableString spannableString = new SpannableString(str1);
        SpannableStringBuilder style = new SpannableStringBuilder(spannableString);
        style.append(allStr);

        // allStr is split into the names. Index 0 opens the service agreement, and every other
        // index opens the privacy agreement.
        final String[] split = allStr.split("，");
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {

                final String clickStr = split[i];
                // The start is the name's position in allStr plus the 8-character lead-in.
                // Example: "服务协议" at 0 gives span 8 to 12, and "隐私协议" at 5 gives 13 to 17. indexOf
                // finds the first match, so a repeated name would reuse the first position.
                final int clickStartIndex = allStr.indexOf(clickStr) + spannableString.length();
                // Each span keeps its own index copy to choose its page when tapped.
                final int finalI = i;
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        if (finalI == 0) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("title", "服务协议");
                            intent.putExtra("url", mLink1);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("title", "隐私协议");
                            intent.putExtra("url", mLink2);
                            mContext.startActivity(intent);

                        }

                    }


                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLUE);
                        ds.setUnderlineText(false);
                    }
                }, clickStartIndex, clickStartIndex + clickStr.length(), 0);
            }
        }
        String last = ".了解详细信息.如你同意,请点击\"同意\"开始接受我们的服务.";
        // The closing text is appended after the spans, so it leaves their positions unchanged.
        style.append(last);
        return style;
    }
}
