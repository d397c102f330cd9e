/*
 * Robolectric tests of the merchant centre, the market centre, the old centre and their order and
 * asset screens. Each test first builds server state through Biz: logins, an opened shop, a bound
 * fan with a paid order, or a credited balance. It then builds the activity under test, often from
 * the intent the previous screen started, and polls with TestSupport.waitFor until the data loaded
 * in the background shows. Only then does it assert texts, row counts and the screen that a click
 * starts next. Each test uses its own phone numbers.
 */
package com.norvaren.zhengbaooncloud.business;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.BusinessCenter1Activity;
import com.norvaren.zhengbaooncloud.ui.activity.BusinessCenter1OrderActivity;
import com.norvaren.zhengbaooncloud.ui.activity.BusinessCenterActivity;
import com.norvaren.zhengbaooncloud.ui.activity.CashWithdrawalActivity;
import com.norvaren.zhengbaooncloud.ui.activity.EstimatedEarningsListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MarketCenterActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyAssetsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.norvaren.zhengbaooncloud.business.Biz.click;
import static com.norvaren.zhengbaooncloud.business.Biz.next;
import static com.norvaren.zhengbaooncloud.business.Biz.shown;
import static com.norvaren.zhengbaooncloud.business.Biz.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusinessCenterTest {

    @Test
    public void centreShowsTheFanAndItsEarningsAndOpensItsEntries() throws Exception {
        // The merchant logs in first because openedShop applies and pays the fee as the logged-in
        // user; fanWithPaidOrder ends by logging the merchant in again, so the screens below load
        // the merchant's data.
        TestSupport.login("13912000001");
        Biz.openedShop("13912000001");
        Biz.fanWithPaidOrder("13912000001", "13912000002");
        // The credit is added straight on the server, apart from the order's earnings, so the
        // cashable balance must read exactly 12.50.
        TestApp.server.credit("13912000001", "12.50");
        // a merchant's 申请商家 in the mine tab opens the centre
        Intent toCentre = Biz.fromMineTab();
        // fromMineTab only returns the intent MineFragment started; building the centre from that
        // same intent keeps any extras it carries.
        assertEquals(BusinessCenter1Activity.class.getName(), toCentre.getComponent().getClassName());
        BusinessCenter1Activity a = Robolectric.buildActivity(BusinessCenter1Activity.class, toCentre).setup().get();
        // The centre's figures arrive in the background, so the test waits for the total count to
        // read 1 and then asserts the other fields without waiting.
        TestSupport.waitFor(() -> "1".equals(text(a, R.id.tv_all_num)));
        assertEquals("小张的店", text(a, R.id.tv_des));
        assertEquals("1", text(a, R.id.tv_fans_num));
        assertEquals("0", text(a, R.id.tv_business_num));
        // Today's paid order gives a non-zero estimate, and as the only order it makes today's and
        // this month's estimates equal.
        assertNotEquals("0.00", text(a, R.id.tv_today_estimated_income));
        assertEquals(text(a, R.id.tv_today_estimated_income), text(a, R.id.tv_month_estimated_income));
        // The order is paid but never shipped or completed here, so accumulated income stays 0.00.
        assertEquals("0.00", text(a, R.id.tv_accumulated_income));
        assertEquals("12.50", text(a, R.id.tv_cashable_balance));
        click(a.findViewById(R.id.tv_cash));
        Intent toCash = shadowOf(a).getNextStartedActivity();
        // the balance the mine tab fetched
        assertEquals("余额12.50元", text(Robolectric.buildActivity(CashWithdrawalActivity.class, toCash).setup().get(), R.id.tv_balance));
        click(a.findViewById(R.id.tv_team_order));
        // next() appends the "tag" extra, so 2 here and 4 below are the tags that each entry
        // passes to its screen.
        assertEquals("BusinessCenter1OrderActivity 2", next(a));
        click(a.findViewById(R.id.ll_fans_num));
        assertEquals("MyTeam1Activity 4", next(a));
        click(a.findViewById(R.id.tv_my_assets));
        assertEquals("MyAssetsActivity", next(a));
        ArrayList<View> invite = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(invite, "邀请好友", View.FIND_VIEWS_WITH_TEXT);
        // The label is found by its text, and its parent, the entry row, is what receives the
        // click.
        click((View) invite.get(0).getParent()); // the entry says what it opens: the invitation code
        assertEquals("MyQRCodeActivity", next(a));
    }

    @Test
    public void orderDetailsFilterByStatusAndSearchByNumber() throws Exception {
        String num = Biz.fanWithPaidOrder("13912000003", "13912000004");
        // The tag is put as an int, 1, which selects how the order screen is set up.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BusinessCenter1OrderActivity.class).putExtra("tag", 1);
        BusinessCenter1OrderActivity a = Robolectric.buildActivity(BusinessCenter1OrderActivity.class, start).setup().get();
        Fragment members = a.getSupportFragmentManager().getFragments().get(0);
        View v = members.getView();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        // shown() lays the list out first, so the count is of rows actually bound; the one row is
        // the fan's unsettled order.
        TestSupport.waitFor(() -> shown(list) == 1);
        ((RadioButton) v.findViewById(R.id.rb_settled_accounts)).setChecked(true);
        // Switching to settled accounts reloads the list; nothing is settled, so the empty view
        // appears and no rows are laid out.
        TestSupport.waitFor(() -> v.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
        assertEquals(0, shown(list));
        ((RadioButton) v.findViewById(R.id.rb_unsettled_accounts)).setChecked(true);
        TestSupport.waitFor(() -> shown(list) == 1);
        ((EditText) v.findViewById(R.id.et_search)).setText(num.substring(0, num.length() - 1) + "X");
        click(v.findViewById(R.id.iv_search));
        TestSupport.waitFor(() -> v.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
        assertEquals(0, shown(list));
        ((EditText) v.findViewById(R.id.et_search)).setText(num);
        click(v.findViewById(R.id.iv_search));
        TestSupport.waitFor(() -> shown(list) == 1);
    }

    @Test
    public void assetsCountTodaysFanOrderAsEstimated() throws Exception {
        Biz.fanWithPaidOrder("13912000005", "13912000006");
        MyAssetsActivity a = Robolectric.buildActivity(MyAssetsActivity.class).setup().get();
        TestSupport.waitFor(() -> "1".equals(text(a, R.id.tv_today_order_num)));
        assertEquals(text(a, R.id.tv_income), text(a, R.id.tv_today_estimated_income));
        // The counts are kept apart: the fan's order raises tv_today_order_num to 1, while
        // tv_today_order_num1 stays 0.
        assertEquals("0", text(a, R.id.tv_today_order_num1));
    }

    /** The seed's market member is led by 申请商家 to the market centre. */
    @Test
    public void marketCentreListsFanOrdersAndLeadsToCashAndBalance() throws Exception {
        // No shop is opened for this user, so 申请商家 leads to the market centre rather than to the
        // merchant centre.
        Biz.fanWithPaidOrder("13912000011", "13912000008");
        Intent toMarket = Biz.fromMineTab();
        assertEquals(MarketCenterActivity.class.getName(), toMarket.getComponent().getClassName());
        MarketCenterActivity a = Robolectric.buildActivity(MarketCenterActivity.class, toMarket).setup().get();
        ListView list = a.findViewById(R.id.lv_record);
        TestSupport.waitFor(() -> shown(list) == 1);
        click(a.findViewById(R.id.tv_cash_withdrawal));
        assertEquals("CashWithdrawalActivity", next(a));
        // The title bar's other text is the entry to the balance list.
        click(a.getTvOther());
        assertEquals("BalanceListActivity", next(a));
    }

    /** Unsettled earnings are estimated, not yet earned: the list of the old centre stays empty. */
    @Test
    public void oldCentreListsSettledEarningsAndEstimatedListsThePendingOnes() throws Exception {
        Biz.fanWithPaidOrder("13912000009", "13912000010");
        // The old centre is built without an intent, so the mine tab is opened first for the user
        // data the centre relies on.
        Biz.mineTab();
        BusinessCenterActivity a = Robolectric.buildActivity(BusinessCenterActivity.class).setup().get();
        TestSupport.waitFor(() -> a.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
        // one fan, and 5% of the fan's 89.00 order still to settle
        assertEquals("1人", text(a, R.id.tv_team_num));
        assertEquals("4.45", text(a, R.id.tv_estimated_earnings));
        click(a.findViewById(R.id.ll_estimated_earnings));
        assertEquals("EstimatedEarningsListActivity", next(a));
        // Built directly, with no intent, to check that the pending order is listed there as one
        // row.
        EstimatedEarningsListActivity e = Robolectric.buildActivity(EstimatedEarningsListActivity.class).setup().get();
        ListView list = e.findViewById(R.id.lv_record);
        TestSupport.waitFor(() -> shown(list) == 1);
    }
}
