/*
 * Exercises the profile screens against the test server. Each test logs in its own phone number
 * through TestSupport, so the server's profile for that number can be read back after the screen
 * acts. The avatar test plays both sides of the image picker. It captures the request
 * PersonInformationActivity starts for a result, runs ImageGridActivity on that same intent, and
 * feeds the picker's result code and data back by hand. The nickname and real-name tests tap the
 * title bar's extra text view: first they check the local validation toast, then the saved values.
 */
package com.norvaren.zhengbaooncloud.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.ModifyNicknameActivity;
import com.norvaren.zhengbaooncloud.ui.activity.PersonInformationActivity;
import com.norvaren.zhengbaooncloud.ui.activity.RealNameActivity;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;

import static com.norvaren.zhengbaooncloud.start.StartTest.button;
import static com.norvaren.zhengbaooncloud.start.StartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile: avatar, nickname and real name, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void picksAndUploadsAnAvatar() throws Exception {
        String phone = "13900060021";
        TestSupport.login(phone);
        // Both storage permissions are granted so that the picture written below can be listed by
        // the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 64 by 64 PNG in the public Pictures folder gives the picker an image at grid position
        // 0.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PersonInformationActivity person = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        click(person.findViewById(R.id.ll_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo_album));
        // Consumes the request the profile screen started; receiveResult below matches the answer
        // to it by this same intent.
        ShadowActivity.IntentForResult toPicker = shadowOf(person).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), toPicker.intent.getComponent().getClassName());

        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, toPicker.intent).setup().get();
        GridView grid = findGrid(picker);
        // Position 0 selects the written picture; the click needs no item view.
        grid.performItemClick(null, 0, 0);
        click(button(picker.getWindow().getDecorView(), "完成"));
        // Robolectric does not pass results between activities, so the picker's result code and
        // data are delivered to the profile screen here.
        shadowOf(person).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Holds once the server profile's avatar starts with /img/up, the prefix this test expects
        // for an uploaded picture.
        TestSupport.waitFor(() -> TestApp.server.profile(phone).get("avatar").startsWith("/img/up"));
        // head_url is kept locally as a file path, and that file must exist.
        assertTrue(new File(SharedPreferencesUtils.getString(app, "head_url", "")).isFile());
    }

    @Test
    public void changesTheNickname() throws Exception {
        String phone = "13900060022";
        TestSupport.login(phone);
        ModifyNicknameActivity modify = Robolectric.buildActivity(ModifyNicknameActivity.class,
                new Intent(app, ModifyNicknameActivity.class).putExtra("nickName", "")).setup().get();
        EditText name = modify.findViewById(R.id.et_nick_name);
        // getTvOther is the save control; with the field blank it shows the input_name toast.
        click(modify.getTvOther());
        assertEquals(modify.getString(R.string.input_name), ShadowToast.getTextOfLatestToast());
        // The surrounding spaces are stripped before saving: the server and the local nickName
        // both hold the trimmed text.
        name.setText("  郑保小王 ");
        click(modify.getTvOther());
        // Finishing is taken as the sign that the save completed before the stored values are
        // read.
        TestSupport.waitFor(modify::isFinishing);
        assertEquals("郑保小王", TestApp.server.profile(phone).get("nickname"));
        assertEquals("郑保小王", SharedPreferencesUtils.getString(app, "nickName", ""));
    }

    /** Nothing in the app opens RealNameActivity: started by its intent. */
    @Test
    public void verifiesTheRealNameAndRefusesABadIdNumber() throws Exception {
        String phone = "13900060023";
        TestSupport.login(phone);
        RealNameActivity real = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) real.findViewById(R.id.et_name)).setText("王小明");
        EditText card = real.findViewById(R.id.et_id_card_num);
        // Differs from the number accepted at the end only in its last character, and is refused
        // with the same toast.
        card.setText("110105194912310021");
        click(real.getTvOther());
        assertEquals(real.getString(R.string.input_right_idcard_num), ShadowToast.getTextOfLatestToast());
        // a number with the right check character but no such birth date (month 13)
        ShadowToast.reset();
        card.setText("110105194913310021");
        click(real.getTvOther());
        assertEquals(real.getString(R.string.input_right_idcard_num), ShadowToast.getTextOfLatestToast());
        // Ends in an uppercase X; this number is accepted and stored unchanged as idCard.
        card.setText("11010519491231002X");
        click(real.getTvOther());
        TestSupport.waitFor(() -> "成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("王小明", TestApp.server.profile(phone).get("realName"));
        assertEquals("11010519491231002X", TestApp.server.profile(phone).get("idCard"));
    }

    /** The picker's grid of pictures (its views have no ids). */
    private static GridView findGrid(Activity activity) {
        // Breadth-first over the window's view tree, with children queued after their parent, so
        // the shallowest GridView is returned; null when there is none.
        ArrayDeque<View> todo = new ArrayDeque<>();
        todo.add(activity.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof GridView) {
                return (GridView) v;
            }
            // The instanceof test sits in the loop condition, so a leaf view adds nothing to the
            // queue.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }
}
