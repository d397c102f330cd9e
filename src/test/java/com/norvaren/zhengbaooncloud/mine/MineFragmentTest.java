/*
 * Drives the mine tab of MainActivity under Robolectric and checks what a user sees and where each
 * tap leads. Each test shapes the account first, then opens the tab with mine(), which stores the
 * tab's root in view; labelled and click read that field, so they work only after mine(). Each tap
 * is checked by popping the Intent it queued on the activity.
 */
package com.norvaren.zhengbaooncloud.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.order.Shop;
import com.norvaren.zhengbaooncloud.ui.activity.AddressManagementActivity;
import com.norvaren.zhengbaooncloud.ui.activity.AfterSaleListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ApplyBusinessActivity;
import com.norvaren.zhengbaooncloud.ui.activity.BuyVipActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyCollectionActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyConcernedBrandsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyCouponActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyOrderListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyQRCodeActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyRedPackageActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SettingActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ShareActivity;
import com.norvaren.zhengbaooncloud.ui.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers pin a 360dp by 640dp xhdpi screen, so the on-screen checks run against one known
 * window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineFragmentTest {

    /**
     * Root of the mine fragment's view, set by mine() and null before it.
     */
    private View view;

    private MainActivity mine() {
        MainActivity[] a = new MainActivity[1];
        view = Ui.mineTab(a);
        return a[0];
    }

    private static Intent next(MainActivity a) {
        // getNextStartedActivity removes the Intent it returns, so successive calls walk the
        // started activities in order, and it returns null when none is queued.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The entry whose label reads exactly the text, once on the tab, as a user finds it. */
    private View labelled(String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any text containing the query, ignoring case, so longer labels
        // that hold the same words are dropped here to keep exact matches only.
        found.removeIf(v -> !text.contentEquals(((TextView) v).getText()));
        // A label shown twice or not at all fails the test.
        assertEquals(1, found.size());
        // The parent is the entry holding the label, the view a tap targets and the count views
        // are compared with.
        return (View) found.get(0).getParent();
    }

    private void click(MainActivity a, int position) {
        // Ui.menu pauses first, since the tab takes menu clicks 500 ms apart, then runs the main
        // looper so the click's work completes.
        Ui.menu(view, position);
    }

    @Test
    public void profileCountsAndBadgesLeadToTheirScreens() throws Exception {
        Shop.customer("13810000001");
        // Left unpaid, this order is what puts 1 beside 待付款 below.
        Shop.order("13810000001");
        // Ui.call invokes DataService.ModifyNickName by reflection with {nickname=小明}, so
        // tv_mobile should show the nickname, not the phone number.
        Ui.call("ModifyNickName", "nickname", "小明");
        MainActivity a = mine();
        TextView mobile = view.findViewById(R.id.tv_mobile);
        TestSupport.waitFor(() -> "小明".contentEquals(mobile.getText()));
        // the name is on screen as the tab opens, before any scrolling
        assertTrue(TestSupport.onScreen(mobile));
        // each count stands in its entry, beside its label
        String[][] counts = {{"我的优惠券", "1"}, {"我的积分", "0"}, {"我的红包", "1"}};
        // ids runs parallel to counts: i = 2, for example, checks that my_red_package reads 1 and
        // sits in the entry labelled 我的红包.
        int[] ids = {R.id.my_coupon, R.id.my_points, R.id.my_red_package};
        for (int i = 0; i < ids.length; i++) {
            TextView count = view.findViewById(ids[i]);
            assertEquals(counts[i][1], count.getText().toString());
            // assertSame needs the very same entry view, so a right number placed in a
            // neighbouring entry still fails.
            assertSame(labelled(counts[i][0]), count.getParent());
            assertTrue(TestSupport.shown(count));
        }
        assertEquals("开通会员", ((TextView) view.findViewById(R.id.tv_vip_upgrade)).getText().toString());
        // the order left unpaid is counted beside 待付款
        TextView unpaid = view.findViewById(R.id.tv_pay_num);
        assertEquals("1", unpaid.getText().toString());
        assertSame(labelled("待付款"), unpaid.getParent());
        assertTrue(TestSupport.shown(unpaid));
        Ui.tap(labelled("待收货"));
        Intent orders = next(a);
        assertEquals(MyOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The default 0 makes a missing tag extra fail the check.
        assertEquals(3, orders.getIntExtra("tag", 0));
        Ui.tap(labelled("售后"));
        assertEquals(AfterSaleListActivity.class.getName(), next(a).getComponent().getClassName());
        Ui.tap(labelled("我的红包"));
        assertEquals(MyRedPackageActivity.class.getName(), next(a).getComponent().getClassName());
        Ui.tap(view, R.id.ll_my_coupon);
        assertEquals(MyCouponActivity.class.getName(), next(a).getComponent().getClassName());
        Ui.tap(view, R.id.iv_other);
        assertEquals(SettingActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void menuGridOpensItsScreens() throws Exception {
        TestSupport.login("13810000002");
        MainActivity a = mine();
        TestSupport.waitFor(() -> "13810000002".contentEquals(((TextView) view.findViewById(R.id.tv_mobile)).getText()));
        // Grid positions 0 to 4 open these screens in this order; position 5 shows a dialog and is
        // tested separately.
        Class<?>[] screens = {MyQRCodeActivity.class, ShareActivity.class, AddressManagementActivity.class,
                MyCollectionActivity.class, MyConcernedBrandsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(a, i);
            assertEquals(screens[i].getName(), next(a).getComponent().getClassName());
        }
        click(a, 6);
        // Position 6 starts its screen late, so the wait uses peekNextStartedActivity, which
        // leaves the Intent queued for next(a).
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent apply = next(a);
        assertEquals(ApplyBusinessActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("-1", apply.getStringExtra("status"));
        click(a, 7);
        Intent help = next(a);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getStringExtra("url").endsWith("index/agreement/ensure"));
    }

    @Test
    public void contactUsCopiesTheServiceWechat() throws Exception {
        TestSupport.login("13810000003");
        MainActivity a = mine();
        TestSupport.settle();
        // Position 5 shows a dialog whose WeChat row copies the service account to the clipboard.
        click(a, 5);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zhengbao_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loggedOutEveryEntryAsksForLogin() throws Exception {
        MainActivity a = mine();
        // With no login the name slot reads 立即登录 and the entries lead to LoginActivity.
        assertEquals("立即登录", ((TextView) view.findViewById(R.id.tv_mobile)).getText().toString());
        Ui.tap(view, R.id.ll_my_points);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        click(a, 0);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        Ui.tap(view, R.id.btn_reward);
        // Logged out, the reward button adds nothing to rl_container, and once the looper settles
        // no toast has appeared.
        assertEquals(0, ((android.view.ViewGroup) view.findViewById(R.id.rl_container)).getChildCount());
        TestSupport.settle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberSeesTheExpiryAndRenewsOnBuyVip() throws Exception {
        TestSupport.login("13810000004");
        // string() reads the body once; its order_num is then marked paid on the test server, so
        // the tab opens for a member.
        String pay = ((ResponseBody) Ui.call("buyVipPay", "leveltime_id", "1", "pay_type", "1")).string();
        TestApp.server.payOrder(new JSONObject(pay).getJSONObject("data").getString("order_num"));
        MainActivity a = mine();
        TestSupport.waitFor(() -> "会员续费".contentEquals(((TextView) view.findViewById(R.id.tv_vip_upgrade)).getText()));
        assertEquals("会员：", ((TextView) view.findViewById(R.id.tv_vip_name)).getText().toString());
        TextView time = view.findViewById(R.id.tv_time);
        assertTrue(time.getText().toString().endsWith("到期"));
        assertTrue(TestSupport.onScreen(time));
        Ui.tap(view, R.id.tv_vip_upgrade);
        assertEquals(BuyVipActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
