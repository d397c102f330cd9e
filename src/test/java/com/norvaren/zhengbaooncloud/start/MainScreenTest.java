/*
 * Checks MainActivity at start-up: the agreement dialog on first start and its links, and the
 * timer task that stores a token and its expiry in preferences. It also checks the bottom tabs and
 * the two-press back exit. agreement() picks the agreement out of all shown dialogs, and shown()
 * finds the single visible fragment. StartTest.click performs the taps.
 */
package com.norvaren.zhengbaooncloud.start;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.WebViewActivity;
import com.norvaren.zhengbaooncloud.ui.fragment.ClassificationFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.HomeFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.MineFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.ShopCartFragment;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity: the agreement on the first start, the token timer, the tabs and leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Context for reading the preferences the activity stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void agreementDialogLinksToTheContractAndIsAcceptedOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = agreement();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The agreement text holds two links. Only the first, the contract page, is followed, and
        // its URL is built on the server's base URL.
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(TestApp.server.baseUrl() + "index/login/contract", page.getStringExtra("url"));

        StartTest.click(dialog.findViewById(R.id.sure));
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtils.getBoolean(app, "first", false));
        // A second start after accepting: agreement() still returns the old dialog, so no new
        // agreement dialog was shown.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(dialog, agreement());
    }

    /** The last agreement dialog shown (the home tab may show its own popups). */
    private static Dialog agreement() {
        Dialog found = null;
        // Every shown dialog is scanned and the last one with matching content wins. The result is
        // null if none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(R.id.content);
            if (content != null && content.getText().toString().contains("服务协议")) {
                found = d;
            }
        }
        return found;
    }

    @Test
    public void tokenTimerStoresTokenAndItsExpiry() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // task is private, so reflection is needed to reach and run it on the test thread.
        Field task = MainActivity.class.getDeclaredField("task");
        task.setAccessible(true);
        // the timer's run, without waiting its 10 s
        ((TimerTask) task.get(main)).run();
        TestSupport.waitFor(() -> !SharedPreferencesUtils.getString(app, "tokenTime", "").isEmpty());
        long now = Long.parseLong(StringUtils.data(StringUtils.getSystemTime1()));
        long expiry = Long.parseLong(SharedPreferencesUtils.getString(app, "tokenTime", ""));
        // Expiry must lie past now+7000 and at most now+7200, in the units StringUtils.data gives.
        // For now N, any value in (N+7000, N+7200] passes.
        assertTrue(expiry > now + 7000 && expiry <= now + 7200);
        assertEquals(32, SharedPreferencesUtils.getString(app, "token", "").length());
    }

    @Test
    public void tabsSwitchFragmentsAndFindOnlyToasts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
        StartTest.click(main.findViewById(R.id.rb_classify));
        assertTrue(shown(main) instanceof ClassificationFragment);
        StartTest.click(main.findViewById(R.id.rb_shop_cart));
        assertTrue(shown(main) instanceof ShopCartFragment);
        StartTest.click(main.findViewById(R.id.rb_mine));
        assertTrue(shown(main) instanceof MineFragment);
        StartTest.click(main.findViewById(R.id.rb_find));
        // The find tab only toasts and keeps the previous fragment, Mine, on screen.
        assertEquals("开发中...", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof MineFragment);
        StartTest.click(main.findViewById(R.id.rb_home));
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows exit_app; a second press right after finishes the
        // activity.
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    public static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // More than one visible fragment fails here, so each tab switch must hide the
                // previous fragment.
                assertNull("one fragment at a time", shown);
                shown = f;
            }
        }
        return shown;
    }
}
