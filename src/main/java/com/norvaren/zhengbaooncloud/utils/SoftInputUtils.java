/*
 * Hides or shows the on-screen keyboard for an activity through the system input method service.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtils {

    /**
     * 隐藏软键盘(可用于Activity，Fragment)
     *
     * @param activity
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips hiding when the window asks for the keyboard to start hidden, and also when no
        // view has focus, since that view's window token is needed.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity.getCurrentFocus() != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    public static void showSoftInput(EditText editText, Activity activity) {
        // Focus is taken first so the input method targets this field, and SHOW_IMPLICIT marks the
        // request as not made directly by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }


}
