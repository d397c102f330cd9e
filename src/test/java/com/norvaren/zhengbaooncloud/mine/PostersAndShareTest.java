/*
 * Checks the poster and material sharing screens under Robolectric: each test logs in, reaches a
 * screen either directly or by building it from the Intent the previous screen started, and shares
 * something. shareToWechat is the common ending; it waits for the share dialog, checks its picture
 * and taps WeChat. The poster tests then check that the saved qrImage path names the poster
 * shared, numbered from 1, so the third template gives qr_<uid>_3.png.
 */
package com.norvaren.zhengbaooncloud.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.MorePosterActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyQRCodeActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ShareActivity;
import com.norvaren.zhengbaooncloud.utils.ACache;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostersAndShareTest {

    /** Waits for the share dialog with its picture, then taps WeChat (not installed: nothing is sent). */
    private static void shareToWechat(Dialog before) {
        // Comparing with the dialog seen before the tap makes the wait end only on a newly shown
        // dialog, and only on one that carries the share picture view.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_image) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null drawable would mean the picture was never set.
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_share_image)).getDrawable());
        TestSupport.pause();
        Ui.tap(dialog.findViewById(R.id.ll_wx));
        // The dialog closes on the WeChat tap.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void qrCodeShowsThePostersAndSharesTheShownOne() throws Exception {
        TestSupport.login("13810000031");
        MainActivity[] main = new MainActivity[1];
        View mine = Ui.mineTab(main);
        // The QR screen is opened only after the tab has cached posterData, and its pager below is
        // expected to hold three posters.
        TestSupport.waitFor(() -> ACache.get(main[0]).getAsObject("posterData") != null);
        Ui.menu(mine, 0);
        // Building from the Intent the grid tap started gives MyQRCodeActivity the same extras the
        // app would pass.
        Activity a = Robolectric.buildActivity(MyQRCodeActivity.class, shadowOf(main[0]).getNextStartedActivity()).setup().get();
        assertEquals(3, ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The pager opens on the second of three posters, so the share below saves qr_<uid>_2.png.
        assertEquals("2", Ui.text(a, R.id.tv_position));
        assertEquals(" /3", Ui.text(a, R.id.tv_num));
        Dialog before = ShadowDialog.getLatestDialog();
        Ui.tap(a, R.id.btn_share);
        shareToWechat(before);
        String uid = TestApp.server.userId("13810000031");
        assertTrue(SharedPreferencesUtils.getString(a, "qrImage", "").endsWith("qr_" + uid + "_2.png"));
        Ui.tap(a, R.id.tv_more);
        assertEquals(MorePosterActivity.class.getName(), Ui.started(a));
    }

    @Test
    public void morePostersListsTheTemplatesAndSharesTheTappedOne() throws Exception {
        TestSupport.login("13810000032");
        // Here the QR screen is built with no Intent extras.
        Activity qr = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        Ui.tap(qr, R.id.tv_more);
        Activity a = Robolectric.buildActivity(MorePosterActivity.class, shadowOf(qr).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        Dialog before = ShadowDialog.getLatestDialog();
        TestSupport.pause();
        // Adapter position 2 is the third template, which is why its file ends in _3.
        Ui.tap(Ui.row(list, 2));
        shareToWechat(before);
        String uid = TestApp.server.userId("13810000032");
        assertTrue(SharedPreferencesUtils.getString(a, "qrImage", "").endsWith("qr_" + uid + "_3.png"));
    }

    @Test
    public void materialShareCopiesTheTextThenSaysSo() throws Exception {
        TestSupport.login("13810000033");
        Activity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        View row = Ui.row(list, 0);
        String content = ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
        assertEquals("每日坚果礼盒 750g 仅需¥89.00", content);
        Dialog before = ShadowDialog.getLatestDialog();
        TestSupport.pause();
        // Tapping share copies the row's text first, so the clipboard is checked before the share
        // dialog is awaited.
        Ui.tap(row.findViewById(R.id.tv_share));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(content, clip.getPrimaryClip().getItemAt(0).getText().toString());
        shareToWechat(before);
        View toast = ShadowToast.getLatestToast().getView();
        // The toast uses a custom view, so its text is read from the first child; the view's
        // toString serves as the failure message.
        assertTrue(toast.toString(), ((TextView) ((android.view.ViewGroup) toast).getChildAt(0)).getText().toString().startsWith("文字已复制"));
    }
}
