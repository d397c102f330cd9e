/*
 * Robolectric tests that drive the home tab of MainActivity. open() builds the activity, finds its
 * HomeFragment and waits until the first category grid has rows and the search bar shows the hot
 * word. Each test then taps a view and checks the activity that tap started through next(cls),
 * reading that activity's class and extras. Scanned codes are fed in by scan(), which answers the
 * CaptureActivity request with a result intent. The @After idle runs the main looper so that what
 * the last tap posted finishes before the next test starts.
 */
package com.norvaren.zhengbaooncloud.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.bean.HomeDataBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.activity.BigBrandBuyActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ClassificationGoodsListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.ui.activity.NotificationMessageActivity;
import com.norvaren.zhengbaooncloud.ui.activity.QualityProductsActivitysActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SearchActivity;
import com.norvaren.zhengbaooncloud.ui.activity.TodayDealActivity;
import com.norvaren.zhengbaooncloud.ui.activity.WebViewActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ZeroBuyActivity;
import com.norvaren.zhengbaooncloud.ui.fragment.HomeClassifyFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.HomeFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.HomeRecommendFragment;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.skateboard.zxinglib.CaptureActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity main;
    private View root;

    private void open() {
        ProgressDialogUtils.loadingDialog = null; // a static left showing by an earlier test's activity
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fragment() throws an AssertionError when no HomeFragment is attached, so a broken layout
        // fails here and not later with a null view.
        root = fragment(HomeFragment.class, main.getSupportFragmentManager().getFragments()).getView();
        AdapterView<?> one = root.findViewById(R.id.gv_one);
        TextView search = root.findViewById(R.id.tv_search);
        // Both conditions are needed: the grid fills from the home data and the search text from
        // the hot words, and the two answers may arrive in either order.
        TestSupport.waitFor(() -> one.getCount() > 0 && search.getText().toString().equals("保温杯"));
        // Drops whatever the start queued, so that every later next() reads only activities
        // started by the test's own taps.
        shadowOf(main).getNextStartedActivity();
    }

    /** The popup shown last that holds the view (a loading dialog may open after it). */
    private static Dialog shownWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        // A null result lets a waitFor condition keep polling until the popup appears.
        return null;
    }

    /** Runs what the last tap posted (butterknife re-enables clicks there, in a static). */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first fragment that is an instance of cls, subclasses included, and fails the
     * test when there is none.
     */
    private static <T extends Fragment> T fragment(Class<T> cls, java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Takes the next started intent off the queue. When nothing was started, next is null and
     * getComponent() throws, which fails the test.
     */
    private Intent next(Class<? extends Activity> cls) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeTabOpensSearchBannerCategoriesAndEntries() {
        open();
        // a start without a token loads the home data and the hot words once
        TestSupport.answered();
        TestSupport.answered();
        // The test server's home data gives 4 top-level categories and 2 zero-buy goods.
        assertEquals(4, ((AdapterView<?>) root.findViewById(R.id.gv_one)).getCount());
        assertEquals(2, ((AdapterView<?>) root.findViewById(R.id.gv_zero_buy)).getCount());
        // the main timer renews the token while the tab shows: the rows are replaced, not added to
        GetToken.getToken();
        TestSupport.answered();
        TestSupport.answered();
        // The counts are unchanged after the second pair of answers. Rows appended instead of
        // replaced would give 8 and 4.
        assertEquals(4, ((AdapterView<?>) root.findViewById(R.id.gv_one)).getCount());
        assertEquals(2, ((AdapterView<?>) root.findViewById(R.id.gv_zero_buy)).getCount());
        root.findViewById(R.id.ll_search).performClick();
        // The search screen gets the hot word as keyWord and the hot-word list, which has 4
        // entries, as hotList.
        Intent search = next(SearchActivity.class);
        assertEquals("保温杯", search.getStringExtra("keyWord"));
        assertEquals(4, ((java.util.List<?>) search.getSerializableExtra("hotList")).size());

        // The banner's first child is used as its ViewPager. It jumps to item 1 without a smooth
        // scroll, then every page child is clicked, because which child view holds the current
        // page is not fixed.
        ViewGroup pages = (ViewGroup) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        ((ViewPager) pages).setCurrentItem(1, false);
        TestSupport.settle();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
        }
        assertEquals(Constants.IP + "index/activity/spring", next(WebViewActivity.class).getStringExtra("url"));

        AdapterView<?> one = root.findViewById(R.id.gv_one);
        AdapterView<?> two = root.findViewById(R.id.gv_two);
        // Tapping row 1 of the first grid reveals the second-level grid, and row 0 of that grid
        // opens the goods list for category 21.
        Ui.tapRow(one, 1);
        assertEquals(View.VISIBLE, two.getVisibility());
        Ui.tapRow(two, 0);
        assertEquals("21", next(ClassificationGoodsListActivity.class).getStringExtra("cate_id"));

        // Each row holds the view to tap, the activity it must start and its expected title extra.
        // The null for tv_look_more means no title extra is sent, since getStringExtra returns
        // null when the extra is absent.
        Object[][] entries = {{R.id.rl_today_deal, TodayDealActivity.class, "今日特价"},
                {R.id.rl_quality_goods, QualityProductsActivitysActivity.class, "优质好货"},
                {R.id.rl_big_buy, BigBrandBuyActivity.class, "大牌秒购"},
                {R.id.tv_look_more, ZeroBuyActivity.class, null}};
        for (Object[] e : entries) {
            // Idling before each click lets the previous click's posted work run first. Without
            // it, the next click can be ignored.
            ShadowLooper.idleMainLooper();
            root.findViewById((Integer) e[0]).performClick();
            assertEquals(e[2], next((Class<? extends Activity>) e[1]).getStringExtra("title"));
        }

        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.iv_other).performClick();
        // While logged out, iv_other leads to the login screen.
        next(LoginActivity.class);
        // a merchant's code scanned while logged out keeps the merchant for after the login
        ShadowLooper.idleMainLooper();
        scan(Constants.IP + "index/user/share?user_id=12&service=1");
        next(LoginActivity.class);
        // The id is cut at the '&', so service=1 does not end up in fid.
        assertEquals("12", SharedPreferencesUtils.getString(main, "fid", ""));
        // the id runs to the end of a code with nothing after it
        scan(Constants.IP + "index/user/share?user_id=13");
        next(LoginActivity.class);
        assertEquals("13", SharedPreferencesUtils.getString(main, "fid", ""));
    }

    @Test
    public void goodsPagerShowsRecommendedAndCategoryGoodsAndRefreshes() {
        // This test needs no token or login; the goods pages load while the user is logged out.
        open();
        ViewPager pager = root.findViewById(R.id.view_pager);
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        // The goods pager has five pages: the recommended page plus the category pages.
        assertEquals(5, pager.getAdapter().getCount());
        java.util.List<Fragment> pages = fragment(HomeFragment.class, main.getSupportFragmentManager().getFragments())
                .getChildFragmentManager().getFragments();
        // The pages live in the HomeFragment's child fragment manager. fragment() takes the first
        // HomeClassifyFragment it finds there.
        AdapterView<?> recommended = fragment(HomeRecommendFragment.class, pages).getView().findViewById(R.id.gv_goods);
        AdapterView<?> food = fragment(HomeClassifyFragment.class, pages).getView().findViewById(R.id.gv_goods);
        TestSupport.waitFor(() -> recommended.getCount() == 7 && food.getCount() == 3);

        // the user picks interests (earphones): a refresh puts their goods first
        SharedPreferencesUtils.saveString(main, "pidstr", "21");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.refresh_layout)).autoRefresh();
        // The count must stay at 7 while goods 3 moves to the top, so the refresh reorders the
        // rows and does not append to them.
        TestSupport.waitFor(() -> recommended.getAdapter().getCount() == 7
                && ((HomeDataBean1.LabelsBean) recommended.getItemAtPosition(0)).getId() == 3);


        Ui.tapRow(recommended, 0);
        // The tap passes the row's goods id, which here is 3, the goods now in first place.
        assertEquals(3, next(GoodsDetailsActivity.class).getIntExtra("goodsId", 0));
    }

    @Test
    public void dailyPickAndNewUserCouponPopupsAndMessages() throws Exception {
        TestSupport.login("13700070002");
        // The saved reg value and the login are in place before open(), so the home tab reads them
        // as it starts.
        SharedPreferencesUtils.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "reg", "1");
        open();
        // the daily pick is asked for a second after it is scheduled, which may follow the home data's answer
        TestSupport.waitFor(() -> {
            // Each poll moves the looper clock forward one second, which lets the delayed
            // daily-pick request run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shownWith(R.id.tv_goods_name) != null;
        });
        Dialog before = shownWith(R.id.tv_goods_name);
        assertTrue(((TextView) before.findViewById(R.id.tv_goods_name)).length() > 0);
        // The pause stands for the user's pause before a tap, as in Ui.tapRow.
        TestSupport.pause();
        before.findViewById(R.id.rl_details).performClick();
        // A non-zero goodsId shows the popup passed along the id of the goods it showed.
        assertNotEquals(0, next(GoodsDetailsActivity.class).getIntExtra("goodsId", 0));

        // Leaving the home tab and coming back shows it again, and that brings up the new-user
        // coupon popup.
        main.findViewById(R.id.rb_classify).performClick();
        main.findViewById(R.id.rb_home).performClick();
        TestSupport.waitFor(() -> shownWith(R.id.recyclerView) != null);
        Dialog coupons = shownWith(R.id.recyclerView);
        assertTrue(((android.support.v7.widget.RecyclerView) coupons.findViewById(R.id.recyclerView))
                .getAdapter().getItemCount() > 0);
        main.findViewById(R.id.rb_classify).performClick();
        main.findViewById(R.id.rb_home).performClick();
        TestSupport.settle();
        // A second return to the tab must not stack a new popup: the newest dialog holding the
        // list is still the same object.
        assertSame(coupons, shownWith(R.id.recyclerView));
        // When logged in, iv_other opens the notifications instead of the login screen.
        root.findViewById(R.id.iv_other).performClick();
        next(NotificationMessageActivity.class);
    }

    @Test
    public void scanOpensGoodsByBarcodeAndBindsAMerchant() throws Exception {
        TestSupport.login("13700070003");
        // The first login creates the merchant account, whose id is read from the server. The
        // second login leaves the scanning user signed in.
        String merchant = TestApp.server.userId("13700070003");
        TestSupport.login("13700070004");
        open();
        scan("6901234567001");
        // A bare barcode is looked up on the server, so the test waits before reading the started
        // activity. Barcode 6901234567001 maps to goods 1.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(1, next(GoodsDetailsActivity.class).getIntExtra("goodsId", 0));
        scan(Constants.IP + "index/goods/detail?goods_id=2");
        assertEquals(2, next(GoodsDetailsActivity.class).getIntExtra("goodsId", 0));
        // A code that matches no goods only shows a toast and starts nothing.
        scan("0000");
        TestSupport.waitFor(() -> "未找到该商品".equals(ShadowToast.getTextOfLatestToast()));

        scan(Constants.IP + "index/user/share?user_id=" + merchant + "&service=1");
        // A share code for a merchant first asks for confirmation in a dialog whose text mentions
        // binding. Tapping sure binds, and scanning the same code again gets the already-bound
        // toast.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.content) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().contains("绑定"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        TestSupport.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        scan(Constants.IP + "index/user/share?user_id=" + merchant + "&service=1");
        TestSupport.waitFor(() -> "您已绑定该商家".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void scan(String text) {
        // iv_back starts CaptureActivity. Its result is delivered back to MainActivity with the
        // text under KEY_DATA, and settle() lets the handling run.
        root.findViewById(R.id.iv_back).performClick();
        Intent capture = next(CaptureActivity.class);
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_DATA, text));
        TestSupport.settle();
    }
}
