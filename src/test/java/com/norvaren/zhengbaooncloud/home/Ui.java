package com.norvaren.zhengbaooncloud.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.TestSupport;

/** Gestures of the home-area tests. */
final class Ui {

    private Ui() {
    }

    /** Taps row pos, after the user's pause. */
    static void tapRow(AdapterView<?> list, int pos) {
        TestSupport.pause();
        list.performItemClick(list.getChildCount() > pos ? list.getChildAt(pos) : null, pos, pos);
        TestSupport.settle();
    }

    /** Drags the refresh layout up past its footer and lets go: load more. */
    static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 800 - 60 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    /** Whether a TextView under view shows text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
