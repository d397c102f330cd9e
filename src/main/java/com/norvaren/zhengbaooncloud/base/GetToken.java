/*
 * Fetches a fresh token in the background and saves it, with the time it runs out, to shared
 * preferences. getToken sets a static in-flight flag and enqueues the request. Retrofit's callback
 * clears that flag, parses the JSON body, writes both prefs and then calls success. Every other
 * outcome goes to onFail. The flag and the listener are static, so all callers share one fetch and
 * one listener.
 */
package com.norvaren.zhengbaooncloud.base;

import android.content.Context;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the app token and stores it as pref "token", with its expiry as pref "tokenTime"
 * (seconds since 1970, the unit of StringUtils.data(StringUtils.getSystemTime1())). The listener
 * is shared: the screen that registered last is told the outcome.
 */
public class GetToken {

    private static HttpListener httpListener;
    // A call while one is in flight is dropped: the one answer tells the listener once.
    private static boolean fetching;

    /**
     * An instance method that writes the static field, so the newest call replaces the listener
     * for every fetch, even one already in flight.
     */
    public void setHttpListener(HttpListener listener) {
        httpListener = listener;
    }

    public static void getToken() {
        // The application context, not a screen, so the prefs can still be written after the
        // caller has gone.
        final Context context = MyApplication.getInstance();
        if (fetching) {
            return;
        }
        fetching = true;
        HttpService.getRetrofit().create(DataService.class).getToken()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Cleared before the body is handled, so a listener that calls getToken
                        // again from success or onFail starts a new fetch instead of being
                        // dropped.
                        fetching = false;
                        // Retrofit gives a null body for a non-2xx answer, so that case counts as
                        // a failure.
                        if (response.body() == null) {
                            onFail();
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getInt("code") == Constants.SUCCESS) {
                                JSONObject data = json.getJSONObject("data");
                                // expires_in is in seconds, so the expiry is now plus that.
                                long now = Long.valueOf(StringUtils.data(StringUtils.getSystemTime1()));
                                SharedPreferencesUtils.saveString(context, "token", data.getString("token"));
                                // Example: with now at 1000 and expires_in at 7200, tokenTime is
                                // stored as "8200".
                                SharedPreferencesUtils.saveString(context, "tokenTime", String.valueOf(now + data.getLong("expires_in")));
                                if (httpListener != null) {
                                    httpListener.success();
                                }
                            } else {
                                // Any code other than Constants.SUCCESS writes nothing and counts
                                // as a failure.
                                onFail();
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            // Reached when the body cannot be read, is not JSON, or lacks code,
                            // data, token or expires_in.
                            onFail();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        fetching = false;
                        onFail();
                    }

                    // Shared by every failure path, and does nothing while no listener is set.
                    private void onFail() {
                        if (httpListener != null) {
                            httpListener.onFail();
                        }
                    }
                });
    }
}
