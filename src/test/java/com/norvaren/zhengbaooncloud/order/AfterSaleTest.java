/*
 * Covers the after-sale flows under Robolectric: refund of a paid order not yet shipped, return
 * with refund, exchange, and the after-sale list with its details. Each test gives a fresh phone
 * an order in the needed state, walks the screens by building every next activity from the Intent
 * the last one started, submits, and checks the request recorded on the test server. In the
 * expected strings the first field follows the type chosen (1, 2, 3) and the last follows the
 * photos sent (0, 1, 1).
 */
package com.norvaren.zhengbaooncloud.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;
import com.norvaren.zhengbaooncloud.ui.activity.AfterSaleActivity;
import com.norvaren.zhengbaooncloud.ui.activity.AfterSaleDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.AfterSaleListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ExchangeGoodsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyOrderListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SelectAfterSaleTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /** Picks a row of the bottom sheet (goods state or reason) now showing. */
    static void pick(int row) {
        // The sheet is taken as the latest dialog, so pick must follow the tap that opened it.
        ListView l = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // getView with no recycled view builds a fresh row; row serves as both position and id for
        // the dialog's item listener.
        l.performItemClick(l.getAdapter().getView(row, null, l), row, row);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row of the after-sale type screen whose label reads the type the user wants. */
    static View row(SelectAfterSaleTypeActivity type, String label) {
        ArrayList<View> found = new ArrayList<>();
        type.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may contain the label, matched ignoring case, or the test fails.
        assertEquals(1, found.size());
        // The parent is the tappable row around the label.
        return (View) found.get(0).getParent();
    }

    /** The after-sale type screen for the order's goods, as GoodsListActivity (tag 2) opens it. */
    static SelectAfterSaleTypeActivity selectType(String num) throws Exception {
        // The extras open the goods list for an after-sale request; the check below confirms it by
        // the row's 售后 label.
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class, new Intent()
                .putExtra("order_sn", num).putExtra("tag", 2).putExtra("status", "receive_goods")
                .putExtra("title", "申请售后")).setup().get();
        ListView list = goods.findViewById(R.id.listView);
        // The goods load asynchronously; the order holds one line.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("售后", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_after_sale)).getText().toString());
        TestSupport.pause();
        // Clicking the only row starts SelectAfterSaleTypeActivity, which is built next from that
        // Intent.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return Robolectric.buildActivity(SelectAfterSaleTypeActivity.class,
                shadowOf(goods).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPaidOrderNotShippedIsRefundedFromTheList() throws Exception {
        String phone = "13900090031";
        Shop.customer(phone);
        // Paying the new order without shipping it puts it on tab 2 of the order list.
        TestApp.server.payOrder(Shop.order(phone));
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class,
                new Intent().putExtra("tag", 2)).setup().get();
        TestSupport.waitFor(() -> OrderListTest.shown(orders, 2).size() == 1);
        ListView tab = OrderListTest.list(orders, 2);
        // btn_three is the button this test expects to lead to the refund form.
        TextView three = tab.getAdapter().getView(0, null, tab).findViewById(R.id.btn_three);
        assertEquals(View.VISIBLE, three.getVisibility());
        TestSupport.tap(three);
        AfterSaleActivity a = Robolectric.buildActivity(AfterSaleActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        assertEquals("x1", text(a, R.id.et_goods_num));
        Shop.click(a.findViewById(R.id.sure_tv));
        // Submitting before a reason is picked shows this toast.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        Shop.click(a.findViewById(R.id.tv_refund_reason));
        pick(0);
        ((EditText) a.findViewById(R.id.et_refund_desc)).setText("不想要了");
        Shop.click(a.findViewById(R.id.sure_tv));
        // The screen finishes once the request goes through, so waiting on it means submission
        // completed.
        TestSupport.waitFor(a::isFinishing);
        assertEquals(Collections.singletonList("1/1/0"), TestApp.server.afterSales(phone));
    }

    @Test
    public void aReceivedGoodsIsReturnedForRefundWithAPhoto() throws Exception {
        String phone = "13900090032";
        Shop.customer(phone);
        String num = Shop.received(phone, true);
        SelectAfterSaleTypeActivity type = selectType(num);
        Shop.click(row(type, "退货退款"));
        AfterSaleActivity a = Robolectric.buildActivity(AfterSaleActivity.class,
                shadowOf(type).getNextStartedActivity()).setup().get();
        Shop.click(a.findViewById(R.id.tv_refund_reason));
        // For a return, tapping the reason before a goods state is chosen shows this toast.
        assertEquals("请选择货物状态", ShadowToast.getTextOfLatestToast());
        Shop.click(a.findViewById(R.id.tv_goods_status));
        pick(0);
        Shop.click(a.findViewById(R.id.tv_refund_reason));
        pick(0);
        // a reason picked for one goods state is dropped when the state changes
        Shop.click(a.findViewById(R.id.tv_goods_status));
        pick(1);
        // Switching the goods state from row 0 to row 1 resets the reason to its placeholder.
        assertEquals("退款原因", text(a, R.id.tv_refund_reason));
        Shop.click(a.findViewById(R.id.tv_refund_reason));
        pick(0);
        ((EditText) a.findViewById(R.id.et_refund_desc)).setText("尺寸不合适");
        Shop.pickPhoto(a, a.findViewById(R.id.gv_images));
        Shop.click(a.findViewById(R.id.sure_tv));
        TestSupport.waitFor(a::isFinishing);
        assertEquals(Collections.singletonList("2/1/1"), TestApp.server.afterSales(phone));
    }

    @Test
    public void anExchangeSendsOnlyThePhotosKept() throws Exception {
        String phone = "13900090033";
        Shop.customer(phone);
        String num = Shop.received(phone, true);
        SelectAfterSaleTypeActivity type = selectType(num);
        Shop.click(row(type, "换货"));
        ExchangeGoodsActivity a = Robolectric.buildActivity(ExchangeGoodsActivity.class,
                shadowOf(type).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> "正宝云仓售后".equals(text(a, R.id.tv_name)));
        Shop.click(a.findViewById(R.id.tv_exchange_goods_reason));
        pick(0);
        ((EditText) a.findViewById(R.id.et_exchange_goods_desc)).setText("颜色发错了");
        TestSupport.tap(a.findViewById(R.id.sure_tv));
        // An exchange cannot be submitted without a photo, unlike the refund in the first test.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        GridView grid = a.findViewById(R.id.gv_images);
        Shop.pickPhoto(a, grid);
        Shop.pickPhoto(a, grid);
        // The delete icon is clicked on a freshly built cell for position 0, leaving one of the
        // two photos, which is what the last field 1 checks.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete).performClick();
        TestSupport.tap(a.findViewById(R.id.sure_tv));
        // A sent exchange closes the type screen as well as the form.
        TestSupport.waitFor(() -> a.isFinishing() && type.isFinishing());
        assertEquals(Collections.singletonList("3/1/1"), TestApp.server.afterSales(phone));
    }

    @Test
    public void theAfterSaleListOpensARequestsDetails() throws Exception {
        String phone = "13900090034";
        Shop.customer(phone);
        String num = Shop.received(phone, true);
        GoodsListBean goods = Shop.goods(num).get(0);
        // The request is filed straight through the API as type 2 with goods_state 2, so the list
        // starts with one entry.
        TestSupport.api().applyRefund(TestSupport.signed(Shop.params("type", "2", "order_goods_id", "" + goods.getId(),
                "num", "1", "goods_state", "2", "why", "质量问题", "note", "", "images", ""))).execute();
        AfterSaleListActivity list = Robolectric.buildActivity(AfterSaleListActivity.class).setup().get();
        // PullToRefreshListView wraps a ListView; the rows live in its refreshable view.
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.refresh_listView)).getRefreshableView();
        // The adapter may still be null when the wait starts.
        TestSupport.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("退货退款审核中", ((TextView) row.findViewById(R.id.tv_refund_status)).getText().toString());
        // btn_two starts the details screen for this request.
        TestSupport.tap(row.findViewById(R.id.btn_two));
        AfterSaleDetailsActivity details = Robolectric.buildActivity(AfterSaleDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("退货退款审核中", text(details, R.id.tv_order_status));
        assertTrue(text(details, R.id.tv_refund_order_num).endsWith(num));
    }
}
