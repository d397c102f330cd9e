/*
 * Robolectric tests of withdrawal and payout accounts: binding Alipay or a bank card from
 * CashWithdrawalActivity, withdrawing, and refusing an empty or too large amount. Balances are
 * seeded with TestApp.server.credit. Accounts are bound either through the screens or directly
 * with the API when only later steps are under test. Screens are chained by taking the intent the
 * previous one started and building that activity. A screen started for a result gets its result
 * passed back by hand.
 */
package com.norvaren.zhengbaooncloud.business;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.BalanceListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.BankListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.BindAlipayActivity;
import com.norvaren.zhengbaooncloud.ui.activity.BindBankCardActivity;
import com.norvaren.zhengbaooncloud.ui.activity.CashListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.CashWithdrawalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.norvaren.zhengbaooncloud.business.Biz.click;
import static com.norvaren.zhengbaooncloud.business.Biz.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** As the merchant centre's 提现 opens it. */
    private static CashWithdrawalActivity cash() {
        // Waiting here lets the bound accounts load before the test reads or clicks their entries.
        CashWithdrawalActivity a = Robolectric.buildActivity(CashWithdrawalActivity.class).setup().get();
        Biz.answered();
        return a;
    }

    /** Builds the screen the activity started, with the intent it was started with. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // The target class is checked before building, so a wrong screen fails here; with nothing
        // started, the intent is null and the next line fails.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static int rows(Activity a) {
        // PullToRefreshListView wraps a ListView; getRefreshableView returns that inner list for
        // laying out and counting.
        return Biz.shown(((PullToRefreshListView) a.findViewById(R.id.refresh_listView)).getRefreshableView());
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void bindAlipayThenWithdrawAndTheListsShowIt() throws Exception {
        String phone = "13913000001";
        TestSupport.login(phone);
        TestApp.server.credit(phone, "100.00");
        CashWithdrawalActivity a = cash();
        click(a.findViewById(R.id.tv_binding_alipay));
        BindAlipayActivity bind = open(a, BindAlipayActivity.class);
        fill(bind, R.id.et_name, "张三");
        fill(bind, R.id.et_alipay_num, "zhang3@example.com");
        click(bind.findViewById(R.id.tv_sure));
        TestSupport.waitFor(bind::isFinishing);
        // The withdrawal screen stays open under the bind screen and must then show the new
        // account in place of the bind label.
        TestSupport.waitFor(() -> "zhang3@example.com".equals(text(a, R.id.tv_binding_alipay)));

        fill(a, R.id.et_money, "50");
        click(a.findViewById(R.id.tv_immediate_withdrawals));
        // A successful request finishes the withdrawal screen and shows the toast asserted next.
        TestSupport.waitFor(a::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Worked: 100.00 credited, minus 50 withdrawn, minus a fee of 0.30 (0.6% of 50), leaves
        // 49.70.
        assertEquals("49.70", TestApp.server.balance(phone)); // 50 and the 0.6% fee

        // A fresh withdrawal screen is needed because the first one has finished.
        CashWithdrawalActivity again = cash();
        click(again.getTvOther());
        CashListActivity list = open(again, CashListActivity.class);
        TestSupport.waitFor(() -> rows(list) == 1);
        BalanceListActivity balance = Robolectric.buildActivity(BalanceListActivity.class).setup().get();
        // After this test's credit and withdrawal, the balance list shows two rows.
        TestSupport.waitFor(() -> rows(balance) == 2);
    }

    @Test
    public void bindBankCardPickingTheBankFromTheList() throws Exception {
        TestSupport.login("13913000002");
        CashWithdrawalActivity a = cash();
        click(a.findViewById(R.id.tv_binding_bankCard));
        BindBankCardActivity bind = open(a, BindBankCardActivity.class);
        Biz.answered();
        click(bind.findViewById(R.id.tv_select_bank));
        // The bank list is started for a result, so its intent comes from
        // getNextStartedActivityForResult and is passed back to receiveResult unchanged.
        Intent toList = shadowOf(bind).getNextStartedActivityForResult().intent;
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, toList).setup().get();
        ListView list = banks.findViewById(R.id.list_view);
        assertEquals(3, Biz.shown(list));
        // Clicking the item at position 1 picks the second bank and makes the list set a result
        // and finish.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(banks.isFinishing());
        // The two activities are built separately, so the list's result code and intent are handed
        // to the bind screen by hand.
        shadowOf(bind).receiveResult(toList, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", text(bind, R.id.tv_select_bank));
        fill(bind, R.id.et_name, "张三");
        fill(bind, R.id.et_opening_bank, "郑州花园路支行");
        fill(bind, R.id.et_bank_card_num, "6222020200112233445");
        click(bind.findViewById(R.id.tv_sure));
        TestSupport.waitFor(bind::isFinishing);
        TestSupport.waitFor(() -> "6222020200112233445".equals(text(a, R.id.tv_binding_bankCard)));
        // Binding a card leaves the Alipay entry on its unbound label.
        assertEquals("绑定支付宝", text(a, R.id.tv_binding_alipay));
    }

    @Test
    public void emptyAmountOrOneOverTheBalanceIsRefused() throws Exception {
        String phone = "13913000003";
        TestSupport.login(phone);
        TestApp.server.credit(phone, "10.00");
        java.util.Map<String, String> p = new java.util.HashMap<>();
        p.put("truename", "李四");
        p.put("pay_num", "li4@example.com");
        // Alipay is bound through the API so that the screen only has the amount and the payment
        // method left to check.
        TestSupport.api().bindAlipay(TestSupport.signed(p)).execute();
        CashWithdrawalActivity a = cash();
        click(a.findViewById(R.id.tv_immediate_withdrawals));
        // With no amount entered, the screen refuses before any request and asks for one.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        fill(a, R.id.et_money, "10");
        click(a.findViewById(R.id.tv_bank_card));
        click(a.findViewById(R.id.tv_immediate_withdrawals));
        // With the bank card chosen and no card bound, the toast is the bind label.
        assertEquals("绑定银行卡", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_alipay));
        click(a.findViewById(R.id.tv_immediate_withdrawals));
        // Withdrawing 10 plus the 0.6% fee comes to 10.06, above the 10.00 balance; the refusal is
        // awaited, and the balance below stays unchanged.
        TestSupport.waitFor(() -> "余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("10.00", TestApp.server.balance(phone));
    }

    /** One Alipay account: editing the bound one replaces it. */
    @Test
    public void editingTheBoundAlipayReplacesIt() throws Exception {
        TestSupport.login("13913000004");
        java.util.Map<String, String> p = new java.util.HashMap<>();
        p.put("truename", "赵六");
        p.put("pay_num", "zhao6@example.com");
        TestSupport.api().bindAlipay(TestSupport.signed(p)).execute();
        CashWithdrawalActivity a = cash();
        click(a.findViewById(R.id.tv_binding_alipay));
        BindAlipayActivity bind = open(a, BindAlipayActivity.class);
        // The bind screen opens filled in with the account already bound.
        assertEquals("zhao6@example.com", text(bind, R.id.et_alipay_num));
        fill(bind, R.id.et_alipay_num, "zhao6@example.net");
        click(bind.findViewById(R.id.tv_sure));
        TestSupport.waitFor(() -> "zhao6@example.net".equals(text(a, R.id.tv_binding_alipay)));
        // getCash still returns exactly one account after the edit.
        assertEquals(1, TestSupport.api().getCash(TestSupport.signed(new java.util.HashMap<>())).execute().body().getData().size());
    }
}
