/*
 * Drives SettingActivity through three jobs: clearing the cache, checking the version against the
 * test server, and logging out. The clear and logout steps are confirmed through confirm. The
 * version tests note the latest dialog before the tap and compare it afterwards, so only a dialog
 * opened by the check counts. The published version lives on the shared server. The test that
 * raises it restores 1.0 in a finally block, which keeps the other version test's no-update answer
 * valid.
 */
package com.norvaren.zhengbaooncloud.account;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.start.StartTest;
import com.norvaren.zhengbaooncloud.ui.activity.SettingActivity;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.norvaren.zhengbaooncloud.start.StartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (MineFragment opens it without extras). */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clearsTheCache() throws Exception {
        // 300 × 1024 = 307,200 bytes in the cache directory, enough that the shown size is not
        // 0.0MB before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_cache_data);
        // The size is read when the screen is built, which is why the file is written first.
        assertNotEquals("0.0MB", size.getText().toString());
        click(setting.findViewById(R.id.ll_clear_cache));
        confirm(setting.getString(R.string.sure_clear_cache));
        // Right after the confirmation the label reads zero and the file itself is gone.
        assertEquals("0.0MB", size.getText().toString());
        assertFalse(new File(app.getCacheDir(), "pictures.tmp").exists());
    }

    @Test
    public void checksTheVersionWithTheServer() {
        StartTest.token();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The app's own version equals what the server publishes by default, so no update is
        // offered.
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.tv_current_version)).getText().toString());
        // The dialog shown before the tap; assertSame below proves the check opened no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(setting.findViewById(R.id.tv_check_update));
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(setting.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offersTheVersionTheServerPublishes() {
        StartTest.token();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The server now offers 1.1, newer than the app's 1.0.
        TestApp.server.publishVersion("1.1");
        try {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            Dialog before = ShadowDialog.getLatestDialog();
            click(setting.findViewById(R.id.tv_check_update));
            // Ends once a different dialog appears, which is the update offer.
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
            TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
            // The dialog puts a heading and a newline before the update_content string.
            assertEquals("本次更新：\n" + setting.getString(R.string.update_content), content.getText().toString());
        } finally {
            TestApp.server.publishVersion("1.0");
        }
    }

    @Test
    public void logsOut() throws Exception {
        TestSupport.login("13900060011");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.tv_logout));
        confirm(setting.getString(R.string.quit_current_account));
        assertEquals("", SharedPreferencesUtils.getString(app, "uid", ""));
        assertTrue(setting.isFinishing()); // back to the mine tab of MainActivity
    }

    /** Taps 确定 on the DialogUtils dialog asking this. */
    private static void confirm(String question) {
        // Fails unless the latest dialog asks exactly this question, so a different dialog shows
        // up as a wrong text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        click(dialog.findViewById(R.id.sure));
        // Tapping sure must also close the dialog.
        assertFalse(dialog.isShowing());
    }
}
