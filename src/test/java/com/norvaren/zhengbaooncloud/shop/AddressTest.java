/*
 * Robolectric tests for the address screens: the management list, and the add/edit form with its
 * region picker. Addresses are seeded through ShopSteps.addAddress for a freshly logged-in phone.
 * The checks read TestApp.server.addressNames, whose first entry is the default address in these
 * tests. Taps go through tap, which pauses first so that ButtonUtils' half-second guard does not
 * drop them. The list and the form both reach the server asynchronously, so the tests wait for the
 * list to fill or for the form to finish.
 */
package com.norvaren.zhengbaooncloud.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.AddAddressActivity;
import com.norvaren.zhengbaooncloud.ui.activity.AddressManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.norvaren.zhengbaooncloud.shop.ShopSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * The list is filled from the server after setup, so this waits until the adapter holds
     * exactly the expected count of rows.
     */
    static AddressManagementActivity openList(int rows) {
        AddressManagementActivity a = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == rows);
        return a;
    }

    /**
     * Builds the row view for position i from the adapter, so its own buttons can be tapped.
     */
    static View row(AddressManagementActivity a, int i) {
        ListView list = a.findViewById(R.id.list_view);
        return list.getAdapter().getView(i, null, list);
    }

    /** Taps a view that lets one tap through each half second (ButtonUtils), after the user's pause. */
    static void tap(View v) {
        // Without the pause, a tap within half a second of the previous one would be ignored.
        TestSupport.pause();
        click(v);
    }

    static AddAddressActivity form(Intent intent) {
        return Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
    }

    /**
     * Only the name and mobile vary between calls, so the validation tests can break one field at
     * a time; the id number and detail address are fixed.
     */
    static void fill(AddAddressActivity f, String name, String mobile) {
        ((EditText) f.findViewById(R.id.et_name)).setText(name);
        ((EditText) f.findViewById(R.id.et_idNum)).setText("11010519491231002X");
        ((EditText) f.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) f.findViewById(R.id.et_details_address)).setText("科技园1号");
    }

    /** Picks province 1, city 2, area 3 in the region picker and confirms. */
    static void pickRegion(AddAddressActivity f) {
        // Tapping the address field opens the region picker as the latest dialog.
        click(f.findViewById(R.id.tv_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the dialog's root holds the wheels. Only the second and third wheels
        // are set here, to indexes 1 and 2.
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(2);
        // The third child of the root's top row confirms the choice and writes the region,
        // tab-separated, into tv_address.
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    @Test
    public void addWithRegionAndDefaultCheckbox() throws Exception {
        String phone = "13800008301";
        TestSupport.login(phone);
        ShopSteps.addAddress("甲", 1);
        AddressManagementActivity list = openList(1);
        tap(list.findViewById(R.id.tv_add_address));
        Intent next = shadowOf(list).getNextStartedActivity();
        // The add button starts the form with type "add"; the edit button below uses type "edit".
        assertEquals("add", next.getStringExtra("type"));
        AddAddressActivity f = form(next);
        fill(f, "乙", "13912345678");
        pickRegion(f);
        assertEquals("广东省\t深圳市\t南山区", ((TextView) f.findViewById(R.id.tv_address)).getText().toString());
        // Ticking default puts 乙 before the seeded 甲 in the server's list.
        click(f.findViewById(R.id.ck_default));
        tap(f.findViewById(R.id.btn_submit));
        TestSupport.waitFor(f::isFinishing);
        assertEquals(Arrays.asList("乙", "甲"), TestApp.server.addressNames(phone));
    }

    @Test
    public void missingNameAndBadPhoneAreRefused() throws Exception {
        String phone = "13800008302";
        TestSupport.login(phone);
        AddAddressActivity f = form(new Intent().putExtra("type", "add"));
        fill(f, "", "13912345678");
        pickRegion(f);
        tap(f.findViewById(R.id.btn_submit));
        // The empty name is refused with a toast at once, before any request is made.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(f, "丙", "1391234");
        tap(f.findViewById(R.id.btn_submit));
        // A seven-digit mobile is refused the same way.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Lets pending work run, so the empty-server check is not made too early.
        TestSupport.settle();
        assertTrue(TestApp.server.addressNames(phone).isEmpty());
    }

    @Test
    public void listSetsDefaultEditsAndDeletes() throws Exception {
        String phone = "13800008303";
        TestSupport.login(phone);
        ShopSteps.addAddress("甲", 1);
        ShopSteps.addAddress("乙", 0);
        AddressManagementActivity a = openList(2);
        // Setting row 1's address as default moves 乙 to the front of the server's list.
        tap(row(a, 1).findViewById(R.id.ll_default));
        TestSupport.waitFor(() -> TestApp.server.addressNames(phone).get(0).equals("乙"));

        // Editing row 0 renames it to 丁 while 乙 stays first, and the delete that follows leaves
        // only 乙.
        tap(row(a, 0).findViewById(R.id.tv_edit));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("type"));
        AddAddressActivity f = form(edit);
        ((EditText) f.findViewById(R.id.et_name)).setText("丁");
        tap(f.findViewById(R.id.btn_submit));
        TestSupport.waitFor(f::isFinishing);
        assertEquals(Arrays.asList("乙", "丁"), TestApp.server.addressNames(phone));

        tap(row(a, 0).findViewById(R.id.tv_delete));
        TestSupport.waitFor(() -> TestApp.server.addressNames(phone).size() == 1);
        assertEquals(Collections.singletonList("乙"), TestApp.server.addressNames(phone));
    }
}
