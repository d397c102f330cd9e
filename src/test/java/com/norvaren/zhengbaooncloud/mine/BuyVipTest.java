/*
 * Robolectric tests of BuyVipActivity, the membership purchase screen. Server state is prepared
 * through Ui.call requests and TestApp.server, then the activity is built and checked. One test
 * checks the layout and a cancelled Alipay payment on a fixed screen size. The other has an
 * invited friend pay for a membership and then has the inviter claim a gift.
 */
package com.norvaren.zhengbaooncloud.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BuyVipBean1;
import com.norvaren.zhengbaooncloud.bean.LoginBean;
import com.norvaren.zhengbaooncloud.ui.activity.BuyVipActivity;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void buyVipShowsTheTermsAndAnUnpaidAlipayLeavesTheUserAsHeWas() throws Exception {
        TestSupport.login("13810000041");
        Activity a = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        RecyclerView terms = a.findViewById(R.id.gv_buyVip);
        TestSupport.waitFor(() -> terms.getAdapter().getItemCount() == 2);
        // At the start, the expiry text reads permanent and the new-user red packet is
        // preselected.
        assertEquals("到期时间：永久", Ui.text(a, R.id.tv_time));
        assertEquals("新人红包", Ui.text(a, R.id.select_redPackage_tv));
        // each step of the purchase is on screen or scrolled to
        TestSupport.answered();
        // This check comes after one more answered request, so the lists are filled before it.
        assertTrue(TestSupport.shown(terms));
        assertTrue(TestSupport.shown(((ListView) a.findViewById(R.id.lv_receive_vip)).getChildAt(1)));
        for (int id : new int[]{R.id.line_alipay, R.id.line_weChat, R.id.ll_select_redPackage, R.id.tv_pay}) {
            assertTrue(TestSupport.shown(a.findViewById(id)));
        }
        Ui.tap(a, R.id.line_alipay);
        Ui.tap(a, R.id.tv_pay);
        // An unpaid Alipay order ends with the 支付取消 toast.
        TestSupport.waitFor(() -> "支付取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the cancel, the red packet label is back to the prompt, while the server still
        // reports level 1 and one red packet held.
        assertEquals("选择红包", Ui.text(a, R.id.select_redPackage_tv));
        BuyVipBean1 now = ((BaseJson<BuyVipBean1>) Ui.call("getBuyVip1")).getData();
        assertEquals(1, now.getLevel_id());
        assertEquals(1, now.getCouponred_list().size());
    }

    @Test
    public void aFriendWhoOpenedAMembershipLetsTheInviterReceiveOne() throws Exception {
        TestSupport.login("13810000042");
        String friend = "13810000043";
        // The friend asks for an SMS code, and the test reads back the code the server sent.
        // Logging in with fid set to the inviter's id links the two accounts.
        Ui.call("DySmsPhoneCode", "phone", friend, "code", "1234");
        LoginBean f = ((BaseJson<LoginBean>) Ui.call("UserLogin", "phone", friend, "code", TestApp.server.lastSmsCode(friend),
                "version", "1.0", "device_code", "test", "fid", TestApp.server.userId("13810000042"))).getData();
        // The friend's uid and token are saved, so the buyVipPay request below is made as the
        // friend.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "uid", f.getUser_id());
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "user_token", f.getUserToken());
        String pay = ((ResponseBody) Ui.call("buyVipPay", "leveltime_id", "1", "pay_type", "1")).string();
        // payOrder marks the friend's order paid, which counts as one invited member.
        TestApp.server.payOrder(new JSONObject(pay).getJSONObject("data").getString("order_num"));
        // Logging back in as the inviter before building the screen means it shows the inviter's
        // invitation count.
        TestSupport.login("13810000042");
        Activity a = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        TestSupport.waitFor(() -> Ui.text(a, R.id.tv_invitation_num).equals("已邀请1人开通会员"));
        ListView gifts = a.findViewById(R.id.lv_receive_vip);
        assertEquals(2, gifts.getAdapter().getCount());
        Ui.tap(gifts.getAdapter().getView(1, null, gifts).findViewById(R.id.tv_receive));
        // Gift row 1 needs more invitations than the one made, so it is refused with a toast.
        TestSupport.waitFor(() -> "邀请人数不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Ui.tap(gifts.getAdapter().getView(0, null, gifts).findViewById(R.id.tv_receive));
        // Claiming gift row 0 closes the screen and raises the inviter to level 2.
        TestSupport.waitFor(a::isFinishing);
        assertEquals(2, ((BaseJson<BuyVipBean1>) Ui.call("getBuyVip1")).getData().getLevel_id());
    }
}
