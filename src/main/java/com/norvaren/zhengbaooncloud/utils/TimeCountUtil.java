package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;

/**
 * Desc: 倒计时工具类
 */
public class TimeCountUtil extends CountDownTimer {
    private TextView textView;
    private Activity mActivity;
    private int color;

    /**
     * @param millisInFuture    The number of millis in the future from the call to
     *                          {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        // The activity is used only to look up resources when the countdown finishes.
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 计时开始
        textView.setClickable(false);
        // Integer division floors, so 59999 ms left shows "59s".
        textView.setText((millisUntilFinished / 1000) + "s 后重发");
    }

    @Override
    public void onFinish() {
        // Restores the label and makes the text white again.
        textView.setText(mActivity.getResources().getString(R.string.obtain_code));
        textView.setClickable(true);
        textView.setTextColor(mActivity.getResources().getColor(R.color.white));
    }
}
