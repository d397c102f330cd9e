/*
 * Robolectric tests for the order list screen, a ViewPager of MyOrderListFragment tabs. Tab 0
 * lists all of a phone's orders and tab t, for t from 1 to 4, lists those whose server status is
 * the string of t. The helpers read back the order numbers a tab's ListView holds and build the
 * expected numbers from TestApp.server's map. The list comparisons therefore check the order of
 * the rows as well as their content. The tests cover the first load of each tab, cancelling and
 * deleting from a row, and loading a second page by pulling up.
 */
package com.norvaren.zhengbaooncloud.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.OrderListBean;
import com.norvaren.zhengbaooncloud.ui.activity.MyOrderListActivity;
import com.norvaren.zhengbaooncloud.ui.fragment.MyOrderListFragment;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /** The order numbers a tab of the list shows. */
    static List<String> shown(MyOrderListActivity activity, int tab) {
        // Reads the numbers in adapter order, so the list can be compared element by element with
        // withStatus.
        ListView list = list(activity, tab);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((OrderListBean) list.getAdapter().getItem(i)).getOrder_num());
        }
        return out;
    }

    /**
     * A null status selects every order; otherwise the match is by string, e.g. "1" keeps only the
     * unpaid orders.
     */
    static List<String> withStatus(String phone, String status) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : TestApp.server.orders(phone).entrySet()) {
            if (status == null || e.getValue().equals(status)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    static ListView list(MyOrderListActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Takes the fragment for the tab from the pager's adapter. Its view must already exist,
        // since getView() is dereferenced at once.
        MyOrderListFragment f = (MyOrderListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return f.getView().findViewById(R.id.listView);
    }

    @Test
    public void eachTabListsTheOrdersInItsState() throws Exception {
        String phone = "13900090001";
        Shop.customer(phone);
        // Five orders: two left unpaid, one paid, one shipped and one confirmed as received.
        Shop.order(phone);
        Shop.order(phone);
        TestApp.server.payOrder(Shop.order(phone));
        Shop.received(phone, false);
        Shop.received(phone, true);
        // The "tag" extra of 1 opens the pager on tab 1, as the assertion below checks.
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class,
                new Intent().putExtra("tag", 1)).setup().get();
        TestSupport.waitFor(() -> shown(activity, 0).size() == 5);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(withStatus(phone, null), shown(activity, 0));
        for (int tab = 1; tab <= 4; tab++) {
            final int t = tab; // each tab loads on its own answer
            // The expected list is rebuilt from the server on each poll, e.g. tab 1 expects the
            // two orders still at "1".
            TestSupport.waitFor(() -> withStatus(phone, "" + t).equals(shown(activity, t)));
            assertEquals(withStatus(phone, "" + tab), shown(activity, tab));
        }
        assertEquals(2, shown(activity, 1).size());
    }

    @Test
    public void cancellingAndDeletingFromTheListReloadsTheTabs() throws Exception {
        String phone = "13900090002";
        Shop.customer(phone);
        String num = Shop.order(phone);
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class,
                new Intent().putExtra("tag", 1)).setup().get();
        TestSupport.waitFor(() -> shown(activity, 1).size() == 1);
        ListView list = list(activity, 1);
        // Builds the row for position 0 from the adapter to reach its own btn_one.
        View row = list.getAdapter().getView(0, null, list);
        TextView one = row.findViewById(R.id.btn_one);
        assertEquals("取消订单", one.getText().toString());
        TestSupport.tap(one);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the cancel, tab 1 reloads and has no unpaid order left; the server holds the order
        // at "0".
        TestSupport.waitFor(() -> shown(activity, 1).isEmpty());
        assertEquals("0", TestApp.server.orders(phone).get(num));
        ListView all = list(activity, 0);
        // each tab reloads on its own answer: wait for the all tab's
        TestSupport.waitFor(() -> "删除订单".equals(((TextView) all.getAdapter().getView(0, null, all)
                .findViewById(R.id.btn_one)).getText().toString()));
        // The row is fetched again because the all tab's adapter was reloaded.
        one = all.getAdapter().getView(0, null, all).findViewById(R.id.btn_one);
        TestSupport.tap(one);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> shown(activity, 0).isEmpty());
        assertFalse(TestApp.server.orders(phone).containsKey(num));
    }

    @Test
    public void pullingUpLoadsTheNextPage() throws Exception {
        String phone = "13900090003";
        Shop.customer(phone);
        // Eleven orders, one more than the ten the first page shows, so the last one needs a
        // second page.
        for (int i = 0; i < 11; i++) {
            Shop.order(phone);
        }
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        TestSupport.waitFor(() -> shown(activity, 0).size() == 10);
        ListView list = list(activity, 0);
        // Scrolls to the bottom, idling the main looper after each step. The cap of 50 ends the
        // loop even if the list never reports its end.
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollListBy(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Pulls up on the list's parent view. The wait then expects all 11 orders, in server
        // order.
        TestSupport.pullUp((View) list.getParent());
        TestSupport.waitFor(() -> shown(activity, 0).size() == 11);
        assertEquals(withStatus(phone, null), shown(activity, 0));
    }
}
