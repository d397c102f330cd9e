package com.norvaren.zhengbaooncloud.start;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.AdImageActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ThemeActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ThemeNextActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ThemeNextOneActivity;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen: onboarding on the first start, the ad screen on later starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartAsksSexBirthdayAndInterestsThenOpensMain() {
        ThemeActivity theme = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(theme).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        answerPermissions(theme, asked);
        // no ad and no finished onboarding: the screen stays
        assertNull(shadowOf(theme).getNextStartedActivity());

        click(theme.findViewById(R.id.ll_select_birthday));
        assertEquals("选择性别", ShadowToast.getTextOfLatestToast());
        click(theme.findViewById(R.id.rl_man));
        click(theme.findViewById(R.id.ll_select_birthday));
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(theme.findViewById(R.id.tv_next));
        Intent toNext = shadowOf(theme).getNextStartedActivity();
        assertEquals("1", toNext.getStringExtra("sex"));
        assertTrue(toNext.getStringExtra("birthday").startsWith("1995"));

        ThemeNextActivity next = Robolectric.buildActivity(ThemeNextActivity.class, toNext).setup().get();
        GridView grid = next.findViewById(R.id.gv_classify);
        TestSupport.waitFor(() -> grid.getAdapter().getCount() >= 4);
        for (int i = 0; i < 4; i++) {
            grid.getAdapter().getView(i, null, grid).performClick();
        }
        click(next.findViewById(R.id.tv_next));
        Intent toOne = shadowOf(next).getNextStartedActivity();
        assertEquals(toOne.getStringExtra("pid"), SharedPreferencesUtils.getString(app, "pids", ""));

        ThemeNextOneActivity one = Robolectric.buildActivity(ThemeNextOneActivity.class, toOne).setup().get();
        RecyclerView list = one.findViewById(R.id.rl_classify);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 8);
        for (int i = 0, n = 0; n < 4; i++) {
            if (list.getAdapter().getItemViewType(i) == 1) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays the list out
                click(list.findViewHolderForAdapterPosition(i).itemView);
                n++;
            }
        }
        click(one.findViewById(R.id.tv_next));
        assertEquals(1, SharedPreferencesUtils.getInt(app, "count", 0));
        assertEquals(4, SharedPreferencesUtils.getString(app, "pidstr", "").split(",").length);
        assertEquals(MainActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
    }

    private ThemeActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ThemeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
    }

    /** The user allows what the screen asked for. */
    private void answerPermissions(ThemeActivity theme, ShadowActivity.PermissionsRequest asked) {
        shadowOf(theme).getNextStartedActivity(); // the system's permission screen
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        theme.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        TestSupport.settle();
    }

    static void click(View view) {
        view.performClick();
        TestSupport.settle();
    }

    static View button(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
