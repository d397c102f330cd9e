/*
 * Drives the login screens under Robolectric against the shared test server in TestApp. The SMS
 * codes are read from what that server recorded rather than received. Before each test the
 * preferences hold what the first start leaves behind, so a successful login can be judged by what
 * it uploads: the stored interests, birthday and sex. Phone logins stay inside LoginActivity. The
 * WeChat path starts at BindMobileActivity, and its started intent is handed to InputCodeActivity
 * by hand. Success is checked on both sides: the uid saved locally must equal the user id the
 * server assigned to that phone.
 */
package com.norvaren.zhengbaooncloud.account;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.start.StartTest;
import com.norvaren.zhengbaooncloud.ui.activity.BindMobileActivity;
import com.norvaren.zhengbaooncloud.ui.activity.InputCodeActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.norvaren.zhengbaooncloud.start.StartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: by phone and SMS code, and through WeChat with a phone to bind. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The Robolectric application, the same Context that SharedPreferencesUtils writes to, so
     * values stored here are the ones the activities read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test; the interest string stored here is what both successful logins expect
     * the server to hold afterwards.
     */
    @Before
    public void startedBefore() {
        // what the first start left: its permission, the interests picked, and an api token
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Comma-separated interest ids; the successful logins wait until the server holds exactly
        // this string for their phone.
        SharedPreferencesUtils.saveString(app, "pidstr", "11,21,31,41");
        SharedPreferencesUtils.saveString(app, "sex", "0");
        SharedPreferencesUtils.saveString(app, "birthday", "1990-05-06");
        StartTest.token();
    }

    @Test
    public void logsInByPhoneAndSmsCodeAndUploadsTheInterests() {
        String phone = "13900060001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView obtain = login.findViewById(R.id.tv_obtain_code);
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText(phone);
        click(obtain);
        // The code is taken from the server's record, so this waits until the request reached it;
        // null means no code was recorded for that number.
        TestSupport.waitFor(() -> TestApp.server.lastSmsCode(phone) != null);
        assertFalse(obtain.isClickable()); // counting down
        ((EditText) login.findViewById(R.id.et_code)).setText(TestApp.server.lastSmsCode(phone));
        click(login.findViewById(R.id.tv_login));
        // The interests are uploaded only after the login answer, so their arrival on the server
        // marks the end of the whole sequence.
        TestSupport.waitFor(() -> "11,21,31,41".equals(TestApp.server.savedLabels(phone)));
        assertEquals(TestApp.server.userId(phone), SharedPreferencesUtils.getString(app, "uid", ""));
        assertFalse(SharedPreferencesUtils.getString(app, "user_token", "").isEmpty());
        // The birthday stored in startedBefore reaches the server profile unchanged.
        assertEquals("1990-05-06", TestApp.server.profile(phone).get("birthday"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesEmptyOrMalformedPhoneAndWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phoneField = login.findViewById(R.id.et_phoneNum);
        click(login.findViewById(R.id.tv_obtain_code));
        // With the phone field still empty, the request is refused locally with the please-input
        // message.
        assertEquals(login.getString(R.string.please_input_phoneNum), ShadowToast.getTextOfLatestToast());
        // Seven digits is too short for a mobile number, so this gives the phone-number-error
        // message instead.
        phoneField.setText("1390006");
        click(login.findViewById(R.id.tv_obtain_code));
        assertEquals(login.getString(R.string.phoneNum_error), ShadowToast.getTextOfLatestToast());
        // No code was recorded for the malformed number, so the check happened before any request
        // was made.
        assertNull(TestApp.server.lastSmsCode("1390006"));

        String phone = "13900060002";
        phoneField.setText(phone);
        click(login.findViewById(R.id.tv_obtain_code));
        TestSupport.waitFor(() -> TestApp.server.lastSmsCode(phone) != null);
        // Picks a code that must differ from the one sent: if the server's code is 1234 the test
        // types 4321, otherwise it types 1234.
        String wrong = TestApp.server.lastSmsCode(phone).equals("1234") ? "4321" : "1234";
        ((EditText) login.findViewById(R.id.et_code)).setText(wrong);
        click(login.findViewById(R.id.tv_login));
        // String.valueOf turns a missing toast into the text "null", so the comparison stays false
        // instead of throwing while waiting.
        TestSupport.waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused code leaves no uid stored and no user created on the server.
        assertEquals("", SharedPreferencesUtils.getString(app, "uid", ""));
        assertNull(TestApp.server.userId(phone));
    }

    @Test
    public void weChatLoginSaysWeChatIsNotInstalled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The Robolectric device has no WeChat app, so the tap only shows the install prompt
        // asserted next.
        click(login.findViewById(R.id.iv_wx_logo));
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** WeChat gave an identity but no sex; the user binds a phone by SMS code. */
    @Test
    public void bindsAPhoneToTheWeChatIdentity() {
        String phone = "13900060003";
        // The WeChat identity ids and nickname given here are what the bound phone's server
        // profile must carry at the end.
        Intent fromLogin = new Intent(app, BindMobileActivity.class).putExtra("openid", "wx-open-6003")
                .putExtra("unionid", "wx-union-6003").putExtra("head_url", "").putExtra("nickName", "微信用户");
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, fromLogin).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone_num)).setText(phone);
        click(bind.findViewById(R.id.tv_login));
        // Binding does not log in yet: it starts the code screen and passes the typed phone as the
        // mobile extra.
        Intent toCode = shadowOf(bind).getNextStartedActivity();
        assertEquals(phone, toCode.getStringExtra("mobile"));

        // Built from the captured intent; no tap follows, so the code the next line waits for is
        // requested when this screen starts.
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, toCode).setup().get();
        TestSupport.waitFor(() -> TestApp.server.lastSmsCode(phone) != null);
        ((EditText) input.findViewById(R.id.et_code)).setText(TestApp.server.lastSmsCode(phone));
        click(input.findViewById(R.id.login_tv));
        // The uid is written when the bind-and-login answer arrives, so its appearance ends the
        // wait.
        TestSupport.waitFor(() -> !SharedPreferencesUtils.getString(app, "uid", "").isEmpty());
        assertEquals(TestApp.server.userId(phone), SharedPreferencesUtils.getString(app, "uid", ""));
        assertEquals("wx-open-6003", TestApp.server.profile(phone).get("openid"));
        assertEquals("微信用户", TestApp.server.profile(phone).get("nickname"));
        TestSupport.waitFor(() -> "11,21,31,41".equals(TestApp.server.savedLabels(phone)));
        assertTrue(input.isFinishing());
    }
}
