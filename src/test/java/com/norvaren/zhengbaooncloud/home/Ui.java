package com.norvaren.zhengbaooncloud.home;

import android.widget.AdapterView;

import com.norvaren.zhengbaooncloud.TestSupport;

/** Gestures of the home-area tests. */
final class Ui {

    private Ui() {
    }

    /** Taps row pos; waits out ButtonUtils' 500 ms double-tap guard first. */
    static void tapRow(AdapterView<?> list, int pos) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        list.performItemClick(list.getChildCount() > pos ? list.getChildAt(pos) : null, pos, pos);
        TestSupport.settle();
    }
}
