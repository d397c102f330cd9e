package com.norvaren.zhengbaooncloud.home;

import android.widget.AdapterView;

import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;

/** Gestures of the home-area tests. */
final class Ui {

    private Ui() {
    }

    /** Fetches the api token as MainActivity does at start, for screens a test opens directly. */
    static void token() {
        final boolean[] got = {false};
        new GetToken().setHttpListener(new HttpListener() {
            @Override
            public void success() {
                got[0] = true;
            }

            @Override
            public void onFail() {
            }
        });
        GetToken.getToken();
        TestSupport.waitFor(() -> got[0]);
    }

    /** Waits out ButtonUtils' 500 ms double-tap guard. */
    static void sleepOutDoubleTap() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps row pos, after the double-tap guard. */
    static void tapRow(AdapterView<?> list, int pos) {
        sleepOutDoubleTap();
        list.performItemClick(list.getChildCount() > pos ? list.getChildAt(pos) : null, pos, pos);
        TestSupport.settle();
    }
}
