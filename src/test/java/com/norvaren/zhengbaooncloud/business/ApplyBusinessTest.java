/*
 * Tests the merchant application from the form, through the server's review, to the service-fee
 * screen, all against TestApp's server. Each test logs in its own phone. Photos go through the
 * real image picker: pictureOnDevice writes a picture, and pickPhoto opens the picker on the
 * intent the form started for a result and hands the result back. Results are read back through
 * the app's signed API via TestSupport. The tests that begin later in the flow use Biz.applied to
 * prepare an application reviewed with a given verdict and reason. The payment outcome is switched
 * by the static AlipayCashier.paid flag, which paidFeeClosesTheScreen sets and resets in a finally
 * block so the other tests get a cancelled payment.
 */
package com.norvaren.zhengbaooncloud.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayCashier;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessBean;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessDataBean;
import com.norvaren.zhengbaooncloud.ui.activity.ApplyBusinessActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ApplyBussinessPayActivity;
import com.norvaren.zhengbaooncloud.ui.fragment.MineFragment;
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
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyBusinessTest {

    /** As MineFragment opens the form for a user who has not applied. */
    private static ApplyBusinessActivity form() {
        // id 0 means no stored application; the refused-form test checks that this is still the
        // server's state after a refused submission.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApplyBusinessActivity.class)
                .putExtra("id", "0").putExtra("status", "-1").putExtra("tips", "提交资料");
        return Robolectric.buildActivity(ApplyBusinessActivity.class, start).setup().get();
    }

    /**
     * The id must name an EditText, or the cast fails.
     */
    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the photo slot, takes the album and the first picture there; the pick comes back to the form. */
    private static void pickPhoto(ApplyBusinessActivity a, int slot) throws Exception {
        // Each photo slot opens the same chooser dialog, whose album button starts the picker for
        // a result.
        Biz.click(a.findViewById(slot));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo_album).performClick();
        // Consumes the form's request; the same intent is passed to receiveResult so the result
        // reaches that request.
        Intent toPicker = shadowOf(a).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, toPicker).setup().get();
        View root = picker.findViewById(android.R.id.content);
        GridView grid = find(root, GridView.class, null);
        // The click carries the real item view from position 0, where the picture written by
        // pictureOnDevice appears.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The done control is found as the first TextView whose text starts with the given word.
        find(root, TextView.class, "完成").performClick();
        // Robolectric does not deliver results between activities, so without this the form never
        // learns of the pick.
        shadowOf(a).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // the user waits for the upload: its answer is filed under the slot tapped last
        Biz.answered();
    }

    private static <T extends View> T find(View v, Class<T> type, String textStart) {
        // Depth-first and pre-order: a view is tested before its children, and the first match in
        // that order is returned. A null textStart accepts any view of the type; otherwise the
        // view is cast to TextView, so type must be TextView or a subclass.
        if (type.isInstance(v) && (textStart == null || ((TextView) v).getText().toString().startsWith(textStart))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, textStart);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing in this subtree matches.
        return null;
    }

    private static void pictureOnDevice() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "id.jpg"))) {
            // A small 40 by 30 JPEG, so the picker has a picture at grid position 0.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Fills every text field but no photo, so submitting right after this is refused on the first
     * missing photo.
     */
    private static void fillForm(ApplyBusinessActivity a) {
        fill(a, R.id.et_shopName, "小张的店");
        fill(a, R.id.et_name, "张三");
        fill(a, R.id.et_phone, "13800000000");
        fill(a, R.id.et_wx, "zhang3");
        fill(a, R.id.et_occupation, "店主");
        fill(a, R.id.et_address, "郑州市花园路1号");
        fill(a, R.id.et_applyReason, "想开店");
    }

    @Test
    public void applyWithIdPhotosThenPayTheFeeLeavesItUnpaid() throws Exception {
        String phone = "13911000001";
        TestSupport.login(phone);
        pictureOnDevice();
        Intent toForm = Biz.fromMineTab();
        // status -1: the menu item treats this user as not yet applied.
        assertEquals("-1", toForm.getStringExtra("status"));
        ApplyBusinessActivity a = Robolectric.buildActivity(ApplyBusinessActivity.class, toForm).setup().get();
        fillForm(a);
        // The same picture is picked for all three slots, and each pick waits for its own upload
        // answer.
        pickPhoto(a, R.id.ll_positive);
        pickPhoto(a, R.id.ll_reverse);
        pickPhoto(a, R.id.ll_business_license);
        Biz.click(a.findViewById(R.id.tv_submission));
        // The form finishes after a successful submission; only then is the success toast checked.
        TestSupport.waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> p = new HashMap<>();
        p.put("s_id", Biz.applyState().getId());
        // Reads back what the server stored through the app's signed API, keyed by the application
        // id under s_id.
        ApplyBusinessDataBean sent = TestSupport.api().applyBusinessData(TestSupport.signed(p)).execute().body().getData();
        assertEquals("小张的店", sent.getStore_name());
        // One picture uploaded three times must give three different stored paths, which shows
        // that each answer was filed under its own slot.
        assertEquals(3, new java.util.HashSet<>(java.util.Arrays.asList(
                sent.getId_photo_just(), sent.getId_photo_back(), sent.getLicense_photo())).size());
        // Approves the application as a reviewer would; the assertion needs the call to report
        // true.
        assertTrue(TestApp.server.reviewMerchant(phone, true, ""));

        // approved: the same menu item now opens the fee
        Intent start = Biz.fromMineTab();
        assertEquals(ApplyBussinessPayActivity.class.getName(), start.getComponent().getClassName());
        ApplyBussinessPayActivity pay = Robolectric.buildActivity(ApplyBussinessPayActivity.class, start).setup().get();
        // The red packet line is filled by a later server answer, so it is awaited before the
        // other fields are read.
        TestSupport.waitFor(() -> "新人红包".equals(Biz.text(pay, R.id.select_redPackage_tv)));
        // The amount 999.00 is shown with the service-fee label and the currency sign.
        assertEquals("服务费：¥999.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("商家特权", Biz.text(pay, R.id.business_privilege_tv));
        assertEquals(Biz.applyState().getStore_class().getRules(), ((TextView) pay.findViewById(R.id.tv_rule)).getText().toString());
        // the user reads down to the bottom, where a tap on pay submits
        ScrollView sv = pay.findViewById(R.id.scrollview);
        // Scrolls to the largest offset, content height minus viewport height: content 2000 pixels
        // high in an 800-pixel view gives 1200.
        sv.scrollTo(0, sv.getChildAt(0).getHeight() - sv.getHeight());
        Biz.click(pay.findViewById(R.id.tv_pay));
        // The cashier answers cancelled while AlipayCashier.paid is false, and the screen reports
        // that with this toast.
        TestSupport.waitFor(() -> "支付取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(pay.isFinishing());
        // After the cancelled payment the application status is still 2.
        assertEquals("2", Biz.applyState().getStatus());
        // the unpaid fee leaves the red packet to the user
        assertEquals(1, TestSupport.api().getRedPackageList(TestSupport.signed(new HashMap<>())).execute().body().getData().size());
    }

    @Test
    public void formWithoutIdPhotoIsRefusedAndARefusedOneReopensWithItsReason() throws Exception {
        String phone = "13911000002";
        TestSupport.login(phone);
        ApplyBusinessActivity a = form();
        fillForm(a);
        Biz.click(a.findViewById(R.id.tv_submission));
        // The first photo checked is the front of the ID card, so its message is the toast.
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        // id is still 0: the refused submission created no application on the server.
        assertEquals("0", Biz.applyState().getId());

        // Prepares a refused application for this phone, with the reason that is shown below.
        Biz.applied(phone, false, "照片不清晰");
        ApplyBusinessBean state = Biz.applyState();
        // Opened the way an existing application is, from the server's state: its id, its status,
        // and its store message as tips.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApplyBusinessActivity.class)
                .putExtra("id", state.getId()).putExtra("status", state.getStatus()).putExtra("tips", state.getStore_mess());
        ApplyBusinessActivity again = Robolectric.buildActivity(ApplyBusinessActivity.class, start).setup().get();
        // A refused application reopens with its stored fields loaded from the server; the shop
        // name arriving ends the wait.
        TestSupport.waitFor(() -> "小张的店".equals(((EditText) again.findViewById(R.id.et_shopName)).getText().toString()));
        // The reason is shown after a fixed prefix.
        assertEquals("申请失败原因：照片不清晰", ((TextView) again.findViewById(R.id.tv_fail_reason)).getText().toString());
    }

    /** WeChat is not installed here: the fee is handed to its SDK and stays unpaid, nothing refused. */
    @Test
    public void feeByWeChatIsHandedToWeChatAndStaysUnpaid() throws Exception {
        String phone = "13911000003";
        TestSupport.login(phone);
        Biz.applied(phone, true, "");
        ApplyBusinessBean state = Biz.applyState();
        // money and rules come from the approved application's store class, and the rules must be
        // shown as given.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApplyBussinessPayActivity.class)
                .putExtra("id", state.getId()).putExtra("money", state.getStore_class().getPrice())
                .putExtra("rules", state.getStore_class().getRules());
        ApplyBussinessPayActivity pay = Robolectric.buildActivity(ApplyBussinessPayActivity.class, start).setup().get();
        assertEquals(state.getStore_class().getRules(), ((TextView) pay.findViewById(R.id.tv_rule)).getText().toString());
        // Chooses WeChat instead of the Alipay cashier that the other fee tests use.
        Biz.click(pay.findViewById(R.id.line_weChat));
        ScrollView sv = pay.findViewById(R.id.scrollview);
        sv.scrollTo(0, sv.getChildAt(0).getHeight() - sv.getHeight());
        Biz.click(pay.findViewById(R.id.tv_pay));
        // the settlement's loading dialog was shown and closed on the answer
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // No toast at all: neither success nor cancellation was reported.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals("2", Biz.applyState().getStatus());
    }

    /** The cashier answers paid (set here once, then reset): the screen closes. */
    @Test
    public void paidFeeClosesTheScreen() throws Exception {
        String phone = "13911000004";
        TestSupport.login(phone);
        Biz.applied(phone, true, "");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApplyBussinessPayActivity.class)
                .putExtra("id", Biz.applyState().getId()).putExtra("money", "999.00");
        ApplyBussinessPayActivity pay = Robolectric.buildActivity(ApplyBussinessPayActivity.class, start).setup().get();
        ScrollView sv = pay.findViewById(R.id.scrollview);
        sv.scrollTo(0, sv.getChildAt(0).getHeight() - sv.getHeight());
        // A static flag shared by every test in the run; the finally block restores false even if
        // the wait fails.
        AlipayCashier.paid = true;
        try {
            Biz.click(pay.findViewById(R.id.tv_pay));
            TestSupport.waitFor(pay::isFinishing);
        } finally {
            AlipayCashier.paid = false;
        }
        // The success toast goes with the screen closing.
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
