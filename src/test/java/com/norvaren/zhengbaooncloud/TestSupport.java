package com.norvaren.zhengbaooncloud;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;

import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.LoginBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: letting the main looper run while the backend answers, and a user
 * logged in by phone and SMS code through the app's own API calls.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (network answers arrive on it); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no call is in flight and their answers, and the calls those make, have reached the screens. */
    public static void answered() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) HttpService.getRetrofit().callFactory()).dispatcher();
        waitFor(() -> {
            if (calls.runningCallsCount() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() == 0;
        });
    }

    /** Runs the steps while the backend holds every answer back, as a slow network does; the answers come after. */
    public static <T> T slowNetwork(java.util.concurrent.Callable<T> steps) throws Exception {
        synchronized (ReflectionHelpers.<Object>getField(TestApp.server, "state")) {
            return steps.call();
        }
    }

    /** A user's pause: the next tap is past ButtonUtils' 500 ms, the aspect's 300 ms and ButterKnife's one tap a frame. */
    public static void pause() {
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(AspectTest.aspectOf(), 0L);
        // its re-enabling runnable may die with the looper of an earlier test
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Taps a view as a user would after a pause, and lets the tap's posted work run. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        pause();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a pull-to-refresh layout, scrolled to its end, up past its footer and lets go: load more. */
    public static void pullUp(View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 280},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 50, e[1], 0));
        }
    }

    /** Whether the whole view is on screen once laid out, its screen's scroll view scrolled to it as a user would. */
    public static boolean shown(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView) {
                Rect at = new Rect();
                ((ScrollView) p).offsetDescendantRectToMyCoords(view, at);
                ((ScrollView) p).scrollTo(0, at.top);
            }
        }
        return onScreen(view);
    }

    /** Whether the whole view is on screen where it stands now, with no scrolling. */
    public static boolean onScreen(View view) {
        Rect seen = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /** Lets pending work run for a short while, then waits for the network answers it asked for. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        answered();
    }

    /** Fetches the api token as MainActivity does at start, for screens a test opens directly. */
    public static void token() {
        final boolean[] got = {false};
        new GetToken().setHttpListener(new com.norvaren.zhengbaooncloud.interfaces.HttpListener() {
            @Override
            public void success() {
                got[0] = true;
            }

            @Override
            public void onFail() {
            }
        });
        GetToken.getToken();
        waitFor(() -> got[0]);
    }

    /** Logs the phone's user in as LoginActivity does: api token, SMS code, login, stored ids. */
    public static void login(String phone) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        token();
        DataService api = api();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", String.valueOf(StringUtils.getNumCode()));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        api.DySmsPhoneCode(signed(context, params)).execute();
        params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", TestApp.server.lastSmsCode(phone));
        params.put("version", "1.0");
        params.put("device_code", "test");
        params.put("fid", "");
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        BaseJson<LoginBean> answer = api.UserLogin(signed(context, params)).execute().body();
        if (answer == null || answer.getCode() != Constants.SUCCESS) {
            throw new AssertionError("login refused: " + (answer == null ? null : answer.getMsg()));
        }
        SharedPreferencesUtils.saveString(context, "uid", answer.getData().getUser_id());
        SharedPreferencesUtils.saveString(context, "user_token", answer.getData().getUserToken());
        SharedPreferencesUtils.saveString(context, "mobile", phone);
    }

    /** The host's position: its last known GPS fix, which the app's location client reports. */
    public static void here(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The app's API, as the screens reach it. */
    public static DataService api() {
        return HttpService.getRetrofit().create(DataService.class);
    }

    /** The logged-in user's signed form of p, as the screens build it: user ids and time added. */
    public static Map<String, String> signed(Map<String, String> p) {
        Context context = RuntimeEnvironment.getApplication();
        p.put("user_id", SharedPreferencesUtils.getString(context, "uid", ""));
        p.put("userToken", SharedPreferencesUtils.getString(context, "user_token", ""));
        p.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        return signed(context, p);
    }

    private static Map<String, String> signed(Context context, Map<String, String> params) {
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(context, "token", ""));
        return map;
    }
}
