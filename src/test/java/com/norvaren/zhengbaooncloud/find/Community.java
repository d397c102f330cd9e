package com.norvaren.zhengbaooncloud.find;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.fragment.FindFragment;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Steps the community tests share: a user posting through the api, taps on list rows. */
final class Community {

    private Community() {
    }

    /** The find tab as the app hosts it: MainActivity's showFragment(2) (its own tab button only says 开发中). */
    static FindFragment findTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReflectionHelpers.callInstanceMethod(main, "showFragment", ReflectionHelpers.ClassParameter.from(int.class, 2));
        shadowOf(Looper.getMainLooper()).idle();
        return ReflectionHelpers.getField(main, "findFragment");
    }

    /** The find tab's page of the class. */
    static <T extends Fragment> T tab(FindFragment find, Class<T> cls) {
        for (Fragment f : find.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The phone's user logs in and posts a picture note at (lon, lat); returns the post id. */
    static int post(String phone, String content, double lon, double lat) throws Exception {
        return post(phone, content, lon, lat, 1, Constants.IP + "img/topic_1.png");
    }

    /** A post of the type (1 pictures, 2 a video) with its media address, as ReleaseDynamicActivity sends it. */
    static int post(String phone, String content, double lon, double lat, int type, String src) throws Exception {
        TestSupport.login(phone);
        Map<String, String> p = new HashMap<>();
        p.put("type", String.valueOf(type));
        p.put("content", content);
        p.put("src", src);
        p.put("gif", Constants.IP + "img/topic_1.png");
        p.put("lon", String.valueOf(lon));
        p.put("lat", String.valueOf(lat));
        p.put("address", "郑州");
        BaseJson answer = TestSupport.api().releaseDynamic(TestSupport.signed(p)).execute().body();
        if (answer == null || answer.getCode() != Constants.SUCCESS) {
            throw new AssertionError("post refused");
        }
        return TestApp.server.posts(phone).get(0);
    }

    /** The phone's user comments on the post, or replies to its first comment when reply is set. */
    static void comment(String phone, int post, boolean reply, String info) throws Exception {
        TestSupport.login(phone);
        Map<String, String> p = new HashMap<>();
        p.put("id", String.valueOf(post));
        p.put("page", "1");
        String to = reply ? String.valueOf(TestSupport.api().findDetailsEvaluateList(TestSupport.signed(p)).execute().body().getData().get(0).getId()) : "0";
        p = new HashMap<>();
        p.put("found_id", String.valueOf(post));
        p.put("comment_id", to);
        p.put("info", info);
        if (TestSupport.api().evaluateAndReply(TestSupport.signed(p)).execute().body().getCode() != Constants.SUCCESS) {
            throw new AssertionError("comment refused");
        }
    }

    /** The phone's user collects the post. */
    static void collect(String phone, int post) throws Exception {
        TestSupport.login(phone);
        Map<String, String> p = new HashMap<>();
        p.put("id", String.valueOf(post));
        TestSupport.api().collection(TestSupport.signed(p)).execute();
    }

    /** The phone's user follows the other phone's user. */
    static void follow(String phone, String other) throws Exception {
        TestSupport.login(phone);
        Map<String, String> p = new HashMap<>();
        p.put("found_user_id", TestApp.server.userId(other));
        TestSupport.api().follow(TestSupport.signed(p)).execute();
    }

    /** Lays the views out (frames run) and returns the row at position; one out of sight is bound apart. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
            h = a.createViewHolder(list, a.getItemViewType(position));
            a.bindViewHolder(h, position);
        }
        return h.itemView;
    }

    /** Taps a view as a user would, not within the app's 300 ms double-tap filter nor ButterKnife's one tap a frame. */
    static void tap(View v) {
        TestSupport.tap(v);
    }
}
