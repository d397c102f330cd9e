/*
 * Checks the refusals and toggles around community actions: a second tap undoing each toggle, a
 * blank comment, deleting one's own comment, the login and camera-permission gates, and the
 * release screen's need for text and a place. Each test sets up data through Community, opens the
 * screen with Robolectric, and checks the toast or dialog the app shows together with the state
 * stored in TestApp.server.
 */
package com.norvaren.zhengbaooncloud.find;

import android.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.FindListDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ReleaseDynamicActivity;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.view.MyListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the community jobs rest on: toggles, refused input, deleting, login and permission gates. */
@RunWith(RobolectricTestRunner.class)
public class FindRulesTest {

    /**
     * Opens a post's details page as whichever user is logged in and returns it only once the
     * nickname is filled, the sign that the details answer was bound.
     */
    private static FindListDetailsActivity details(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindListDetailsActivity.class).putExtra("id", id);
        FindListDetailsActivity a = Robolectric.buildActivity(FindListDetailsActivity.class, intent).setup().get();
        TextView nickname = a.findViewById(R.id.tv_nickname);
        TestSupport.waitFor(() -> nickname.getText().length() > 0);
        return a;
    }

    /**
     * Two rounds of the same three taps: the first turns each on, the second turns it off, so the
     * server lists end empty and the like count and follow label are back at their starting text.
     */
    @Test
    public void aSecondTapTakesBackTheLikeTheCollectionAndTheFollow() throws Exception {
        int id = Community.post("13900120061", "点两次", 113.6, 34.7);
        TestSupport.login("13900120062");
        FindListDetailsActivity a = details(id);
        for (int i = 0; i < 2; i++) {
            for (int view : new int[]{R.id.ll_fabulous, R.id.ll_collection, R.id.tv_follow}) {
                Community.tap(a.findViewById(view));
                // Each tap waits until the loading dialog is gone or was never made, so every
                // toggle's answer is in before the next tap.
                TestSupport.waitFor(() -> ProgressDialogUtils.loadingDialog == null || !ProgressDialogUtils.loadingDialog.isShowing());
            }
        }
        Map<String, Object> post = TestApp.server.post(id);
        assertEquals(Collections.emptyList(), post.get("likes"));
        assertEquals(Collections.emptyList(), post.get("collects"));
        assertEquals(Collections.emptyList(), TestApp.server.follows("13900120062"));
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_fabulous_num)).getText().toString());
        assertEquals("关注", ((TextView) a.findViewById(R.id.tv_follow)).getText().toString());
    }

    /**
     * Community.comment leaves the commenter logged in and no other login follows, so the details
     * page is opened by the comment's own author, for whom iv_evaluate asks whether to delete it.
     */
    @Test
    public void aBlankCommentIsRefusedAndTheUsersOwnCommentIsDeleted() throws Exception {
        int id = Community.post("13900120063", "评论规则", 113.6, 34.7);
        Community.comment("13900120064", id, false, "要删的评论");
        FindListDetailsActivity a = details(id);
        ((EditText) a.findViewById(R.id.et_content)).setText("   ");
        // Only spaces are typed, so the send is refused with a toast and no comment is stored.
        Community.tap(a.findViewById(R.id.tv_send));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        MyListView comments = a.findViewById(R.id.lv_comment);
        TestSupport.waitFor(() -> comments.getAdapter().getCount() > 0);
        Community.tap(comments.getAdapter().getView(0, null, comments).findViewById(R.id.iv_evaluate));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> ((List<?>) TestApp.server.post(id).get("comments")).isEmpty());
    }

    /**
     * The logged-in user has no camera permission granted, so add_iv first shows the settings
     * dialog; once the saved uid is overwritten, the same tap and a like on the details page both
     * open the login screen and store no like.
     */
    @Test
    public void withoutLoginOrCameraPermissionTheAppAsksFirst() throws Exception {
        int id = Community.post("13900120065", "未登录", 113.6, 34.7);
        TestSupport.login("13900120066");
        Activity host = Community.findTab().getActivity();
        Community.tap(host.findViewById(R.id.add_iv));
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("需要相机权限，请在设置中开启", ((TextView) settings.findViewById(R.id.content)).getText().toString());

        com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "uid", "");
        Community.tap(host.findViewById(R.id.add_iv));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        FindListDetailsActivity a = details(id);
        Community.tap(a.findViewById(R.id.ll_fabulous));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((List<?>) TestApp.server.post(id).get("likes")).isEmpty());
    }

    @Test
    public void aPostNeedsItsTextAndAPlace() throws Exception {
        TestSupport.login("13900120067");
        // A real 8×8 JPEG is written so the release screen has an image file to upload.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseDynamicActivity.class)
                .putExtra("images", new ArrayList<>(Collections.singletonList(photo.getPath()))).putExtra("tag", "picture");
        ReleaseDynamicActivity release = Robolectric.buildActivity(ReleaseDynamicActivity.class, intent).setup().get();
        List<String> uploaded = ReflectionHelpers.getField(release, "qiniuImageList");
        // The upload list fills asynchronously; waiting for its one entry makes the taps below run
        // with the image in place.
        TestSupport.waitFor(() -> uploaded.size() == 1);
        // With the image uploaded and no text the send is refused first; text alone then gets the
        // second refusal for the missing place.
        Community.tap(release.findViewById(R.id.tv_other));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.et_content)).setText("没有位置");
        Community.tap(release.findViewById(R.id.tv_other));
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        // settle lets any queued work run before checking that no post reached the server.
        TestSupport.settle();
        assertTrue(TestApp.server.posts("13900120067").isEmpty());
    }
}
