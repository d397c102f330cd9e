/*
 * Robolectric tests for the goods details screen, which is opened with an int "goodsId" extra.
 * They cover the spec sheet adding to the cart, buying now, goods the server lacks, and
 * collecting. They also cover coupons, the quality and service dialogs, the banner's big image,
 * sharing and the cart shortcut. Taps go through ShopSteps.click, and each new dialog is taken
 * from ShadowDialog.getLatestDialog. Results are checked in TestApp.server.cart, which maps goods
 * id to quantity, or in the intent the screen starts next.
 */
package com.norvaren.zhengbaooncloud.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ShopCartActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SubmitOrderActivity;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.norvaren.zhengbaooncloud.shop.ShopSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    /** Opens the details as the goods lists do: an int "goodsId". */
    static GoodsDetailsActivity open(int goodsId) {
        // The price label only gains its ¥ once the details have loaded. The settle then lets the
        // screen's other calls finish before the test taps anything.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("goodsId", goodsId);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        TextView price = a.findViewById(R.id.tv_goods_price);
        TestSupport.waitFor(() -> price.getText().toString().startsWith("¥"));
        TestSupport.settle();
        return a;
    }

    /** Picks the value of one attribute row in the sheet's flow layout. */
    static void pick(Dialog sheet, int row, int value) {
        ListView specs = sheet.findViewById(R.id.lv_spec);
        View rowView = specs.getAdapter().getView(row, null, specs);
        TagFlowLayout flow = rowView.findViewById(R.id.flowlayout);
        click(flow.getChildAt(value));
    }

    @Test
    public void specsPickedInTheSheetGoToTheCart() throws Exception {
        TestSupport.login("13800008001");
        GoodsDetailsActivity a = open(3);
        click(a.findViewById(R.id.tv_add_shopCart));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // With no spec picked, confirming is refused with a toast and the sheet stays open.
        click(sheet.findViewById(R.id.tv_sure));
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        pick(sheet, 0, 1);
        pick(sheet, 1, 0);
        TextView stock = sheet.findViewById(R.id.tv_stock);
        // The stock shown for the picked spec arrives asynchronously and is 25 for this
        // combination.
        TestSupport.waitFor(() -> "25".equals(stock.getText().toString()));
        // Raising the quantity from 1 to 2 gives the cart entry {3=2}.
        click(sheet.findViewById(R.id.tv_add));
        click(sheet.findViewById(R.id.tv_sure));
        TestSupport.waitFor(() -> !TestApp.server.cart("13800008001").isEmpty());
        assertEquals(Collections.singletonMap(3, 2), TestApp.server.cart("13800008001"));
    }

    @Test
    public void goodsWithoutSpecsAddsAndBuys() throws Exception {
        TestSupport.login("13800008002");
        // Goods 7 has no specs, so confirming the sheet works at once and adds quantity 1.
        GoodsDetailsActivity a = open(7);
        click(a.findViewById(R.id.tv_add_shopCart));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        TestSupport.waitFor(() -> !TestApp.server.cart("13800008002").isEmpty());
        assertEquals(Collections.singletonMap(7, 1), TestApp.server.cart("13800008002"));

        click(a.findViewById(R.id.tv_buy_now));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        // Buy now passes the goods id as the string "7", an empty spec id and "buyNow" under
        // "name".
        assertEquals("7", next.getStringExtra("goods_id"));
        assertEquals("", next.getStringExtra("goodsSpecId"));
        assertEquals("buyNow", next.getStringExtra("name"));
    }

    @Test
    public void theSheetOfGoodsThatIsGoneKeepsItsQuantity() throws Exception {
        TestSupport.login("13800008009");
        // No goods has id 999, so the price never gains ¥ and the test only settles instead of
        // calling open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goodsId", 999);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        click(a.findViewById(R.id.tv_add_shopCart));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tv_add));
        // Even on a sheet with nothing loaded, the + button leaves the quantity at "1".
        assertEquals("1", ((TextView) sheet.findViewById(R.id.et_num)).getText().toString());
    }

    @Test
    public void collectAndUncollect() throws Exception {
        TestSupport.login("13800008003");
        GoodsDetailsActivity a = open(1);
        TextView collect = a.findViewById(R.id.tv_collection);
        assertEquals("收藏", collect.getText().toString());
        click(collect);
        // Collecting changes the label; reopening the screen then shows the same label, so the
        // state is kept on the server.
        TestSupport.waitFor(() -> !"收藏".equals(collect.getText().toString()));
        GoodsDetailsActivity again = open(1);
        TextView collect2 = again.findViewById(R.id.tv_collection);
        assertEquals(collect.getText().toString(), collect2.getText().toString());
        click(collect2);
        TestSupport.waitFor(() -> "收藏".equals(collect2.getText().toString()));
        // Uncollecting puts the label back to 收藏, and a third screen confirms it.
        assertEquals("收藏", ((TextView) open(1).findViewById(R.id.tv_collection)).getText().toString());
    }

    /** Taps the coupon row until the coupons have arrived and their dialog opens. */
    static ListView openCoupons(GoodsDetailsActivity a) {
        View row = a.findViewById(R.id.ll_receive_coupon);
        // Taps made before the coupons arrive open no dialog, so the tap is repeated inside the
        // wait until a dialog with the list shows.
        TestSupport.waitFor(() -> {
            row.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.listView) != null;
        });
        TestSupport.settle(); // lets ButterKnife's click guard open again
        return ShadowDialog.getLatestDialog().findViewById(R.id.listView);
    }

    @Test
    public void couponsAreReceivedOnce() throws Exception {
        TestSupport.login("13800008004");
        GoodsDetailsActivity a = open(3);
        ListView list = openCoupons(a);
        // Goods 3 has two coupons. After the first is received, a freshly opened screen marks it
        // 已领取.
        assertEquals(2, list.getAdapter().getCount());
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_receive));
        TestSupport.settle();
        GoodsDetailsActivity again = open(3);
        ListView list2 = openCoupons(again);
        TextView receive = list2.getAdapter().getView(0, null, list2).findViewById(R.id.tv_receive);
        assertEquals("已领取", receive.getText().toString());
    }

    @Test
    public void serviceNotesAndQualityDialog() throws Exception {
        TestSupport.login("13800008007");
        GoodsDetailsActivity a = open(2);
        // the quality notice shows on the first visit of a quality goods each day
        Dialog quality = ShadowDialog.getLatestDialog();
        assertTrue(quality.isShowing() && quality.findViewById(R.id.iv_details) != null);
        click(a.findViewById(R.id.ll_service));
        Dialog notes = ShadowDialog.getLatestDialog();
        assertNotSame(quality, notes);
        ListView services = notes.findViewById(R.id.listView);
        assertEquals("GoodsServiceListAdapter", services.getAdapter().getClass().getSimpleName());
        // Goods 2 lists two service notes.
        assertEquals(2, services.getAdapter().getCount());
        // and not again that day
        open(2);
        // The latest dialog is still an earlier one without iv_details, so no new quality notice
        // opened.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_details));
    }

    @Test
    public void bigImageOpensOnTheTappedImage() throws Exception {
        TestSupport.login("13800008008");
        GoodsDetailsActivity a = open(1);
        // The banner's first child is its ViewPager, whose children are the image pages.
        ViewPager pager = (ViewPager) ((Banner) a.findViewById(R.id.banner)).getChildAt(0);
        // the banner's pages are laid out side by side: the right one is the second image
        View second = pager.getChildAt(0).getLeft() > pager.getChildAt(1).getLeft()
                ? pager.getChildAt(0) : pager.getChildAt(1);
        click(second);
        Dialog big = ShadowDialog.getLatestDialog();
        ViewPager bigPager = (ViewPager) ((Banner) big.findViewById(R.id.banner)).getChildAt(0);
        // Tapping the second image opens a big-image dialog with both images, positioned on index
        // 1.
        assertEquals(2, bigPager.getAdapter().getCount());
        assertEquals(1, bigPager.getCurrentItem());
    }

    @Test
    public void shareOpensTheDialogAndWeChatIsNotThere() throws Exception {
        TestSupport.login("13800008005");
        GoodsDetailsActivity a = open(1);
        click(a.findViewById(R.id.iv_other));
        // The share dialog may appear after the tap's work runs, hence the wait for one holding
        // ll_wx.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.ll_wx));
        // Without WeChat installed, tapping its option only closes the dialog.
        assertTrue(!share.isShowing());
    }

    @Test
    public void cartShortcutOpensTheCartScreen() throws Exception {
        TestSupport.login("13800008006");
        GoodsDetailsActivity a = open(1);
        click(a.findViewById(R.id.ll_shop_cart));
        // The cart shortcut starts ShopCartActivity.
        assertEquals(ShopCartActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
