package com.norvaren.zhengbaooncloud.mine;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the mine-area tests share. */
final class Ui {

    private Ui() {
    }

    /** Clicks the view and lets the click's posted work run (ButterKnife re-enables clicks by a post). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The class name of the next activity the given one started, or null. */
    static String started(Activity a) {
        android.content.Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }
}
