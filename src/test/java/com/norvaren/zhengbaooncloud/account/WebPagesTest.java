/*
 * Checks that web screens load their pages from the test server, and that the member page's
 * JavaScript bridge starts the screens it names. The shadow WebView only records the addresses and
 * interfaces it is given. So fetch reads each page over HTTP to confirm its content, and bridge
 * makes the page's script calls itself on the object registered as android. The member intent is
 * built twice, before and after TestSupport.login, so the bridge's answer is compared for a guest
 * and for a member.
 */
package com.norvaren.zhengbaooncloud.account;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.activity.ApplyBusinessActivity;
import com.norvaren.zhengbaooncloud.ui.activity.BuyVipActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.ui.activity.RegisterAgreementActivity;
import com.norvaren.zhengbaooncloud.ui.activity.WebViewActivity;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.norvaren.zhengbaooncloud.start.StartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages: loaded from the server's address, and the member page's bridge calls. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webViewLoadsTheServersPage() throws Exception {
        // as the home page's guarantee entry opens it
        String url = Constants.IP + "index/agreement/index";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", url)).setup().get();
        // The shadow records the last address given to the WebView; it must be the test server's
        // base URL followed by the same path.
        String loaded = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(TestApp.server.baseUrl() + "index/agreement/index", loaded);
        // The address really serves the page: it is fetched over HTTP and its title is checked.
        assertTrue(fetch(loaded).contains("<title>正品保障</title>"));
    }

    @Test
    public void registerAgreementLoadsTheContract() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_registration_agreement));
        // The agreement link starts RegisterAgreementActivity; the captured intent is then used to
        // build that screen.
        Intent toAgreement = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterAgreementActivity.class.getName(), toAgreement.getComponent().getClassName());
        RegisterAgreementActivity agreement = Robolectric.buildActivity(RegisterAgreementActivity.class, toAgreement).setup().get();
        String loaded = shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl();
        // The screen chooses its own contract path on the server, without any url extra.
        assertEquals(TestApp.server.baseUrl() + "index/login/contract", loaded);
        assertTrue(fetch(loaded).contains("<title>服务协议</title>"));
    }

    /** The member page (as MineFragment opens it) calls android.toActivity() and android.toActivity1('2'). */
    @Test
    public void memberPageBridgeOpensTheScreensItNames() throws Exception {
        String url = Constants.IP + "index/uservip/buyvip_show";
        String page = fetch(url);
        // Guards the reflective calls below: the page must still contain both script calls that
        // they imitate.
        assertTrue(page.contains("android.toActivity()") && page.contains("android.toActivity1('2')"));
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", url).putExtra("title", "开通会员");

        WebViewActivity guest = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Not logged in yet, so toActivity sends the user to LoginActivity.
        bridge(guest, "toActivity");
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login("13900060031");
        WebViewActivity member = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Waits until the stored vip flag reads 1; only then is the bridge called for the member.
        TestSupport.waitFor(() -> "1".equals(SharedPreferencesUtils.getString(app, "vip", "")));
        bridge(member, "toActivity");
        // Logged in, the same call opens BuyVipActivity instead.
        assertEquals(BuyVipActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
        bridge(member, "toActivity1", "2");
        // peek leaves the intent queued so that getNextStartedActivity takes it next; this start
        // comes later than the others, hence the wait.
        TestSupport.waitFor(() -> shadowOf(member).peekNextStartedActivity() != null);
        Intent apply = shadowOf(member).getNextStartedActivity();
        assertEquals(ApplyBusinessActivity.class.getName(), apply.getComponent().getClassName());
        // status -1 is the value the application form is given for a user who has not applied.
        assertEquals("-1", apply.getStringExtra("status"));
    }

    /** What the page's script does: calls the object the activity gave the WebView as "android". */
    private static void bridge(WebViewActivity web, String method, String... args) throws Exception {
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("android");
        // Every bridge method called here takes only strings, so the types are args.length copies
        // of String.class: toActivity gets none, and toActivity1 with "2" gets one.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        // getMethod sees public methods only, inherited ones included; a wrong name or argument
        // count throws NoSuchMethodException.
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        // Runs what the call posted to the main thread before the caller checks the started
        // activities.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A non-200 answer or a non-HTML type fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        try (InputStream in = c.getInputStream()) {
            // The body is read whole and decoded as UTF-8, as the Chinese titles compared by the
            // callers need.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
