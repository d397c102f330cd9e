package com.norvaren.zhengbaooncloud.mine;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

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

    /** Calls a DataService endpoint as the logged-in user, as the app's screens do (key, value pairs). */
    static Object call(String method, String... kv) throws Exception {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        DataService api = com.norvaren.zhengbaooncloud.TestSupport.api();
        Call<?> call = (Call<?>) DataService.class.getMethod(method, Map.class).invoke(api, com.norvaren.zhengbaooncloud.TestSupport.signed(p));
        return call.execute().body();
    }

    /** The row view of the list at this adapter position, after a layout pass. */
    static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** MainActivity opened on the mine tab (agreement already accepted); returns the tab's view. */
    static View mineTab(com.norvaren.zhengbaooncloud.MainActivity[] out) {
        SharedPreferencesUtils.saveBoolean(RuntimeEnvironment.getApplication(), "first", true);
        com.norvaren.zhengbaooncloud.MainActivity activity =
                org.robolectric.Robolectric.buildActivity(com.norvaren.zhengbaooncloud.MainActivity.class).setup().get();
        activity.findViewById(com.norvaren.zhengbaooncloud.R.id.rb_mine).performClick();
        com.norvaren.zhengbaooncloud.TestSupport.settle();
        out[0] = activity;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.norvaren.zhengbaooncloud.ui.fragment.MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Taps the mine tab's menu item as a user would (its clicks are taken 500 ms apart). */
    static void menu(View mine, int position) {
        TestSupport.pause();
        android.widget.GridView grid = mine.findViewById(com.norvaren.zhengbaooncloud.R.id.gv_menu);
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
