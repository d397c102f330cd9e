/*
 * Opens the home screen's campaign pages, such as today's deals, big brands, quality goods,
 * recommendations and zero-price goods, each built straight from an intent. The tests check where
 * tapping an item leads. Each test opens a page, waits for its list to fill from the test server
 * and taps the first item. It then checks the class and extras of the activity started next. Some
 * of these intents are fed back into open to follow the flow one screen further.
 */
package com.norvaren.zhengbaooncloud.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.adapter.QualityGoodsActivityAdapter;
import com.norvaren.zhengbaooncloud.bean.QualityActivityBean;
import com.norvaren.zhengbaooncloud.ui.activity.BigBrandBuyActivity;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.HomeRecommedActivityActivity;
import com.norvaren.zhengbaooncloud.ui.activity.QualityProductsActivitysActivity;
import com.norvaren.zhengbaooncloud.ui.activity.RecommendedForYouActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SelectionBigNamesActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SubmitOrderActivity;
import com.norvaren.zhengbaooncloud.ui.activity.TodayDealActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ZeroBuyActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ZeroBuyGoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CampaignPagesTest {

    @Before
    public void token() {
        // The static loading dialog is cleared before each test, so a dialog left by an earlier
        // test's activity is not reused.
        ProgressDialogUtils.loadingDialog = null;
        // TestSupport.token() is called before each test.
        TestSupport.token();
    }

    @After
    public void idle() {
        // After each test, tasks still queued on the main looper are run.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The given intent is redirected to `cls` while its extras are kept. An intent captured from
     * another screen can therefore be opened here as-is, and it is run through setup.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls))
                .setup().get();
    }

    /** Waits for rows in the list, taps the first and answers the screen started. */
    private static Intent tapFirst(Activity activity, View list) {
        // A RecyclerView is measured and laid out by hand at 1000×3000 px, so child 0 exists
        // before it is clicked. Any other list is treated as an AdapterView and tapped through
        // Ui.tapRow. The result is whatever the activity started last; it is null if the tap
        // started nothing.
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
            rv.measure(1000, 3000);
            rv.layout(0, 0, 1000, 3000);
            TestSupport.pause();
            rv.getChildAt(0).performClick();
        } else {
            AdapterView<?> grid = (AdapterView<?>) list;
            TestSupport.waitFor(() -> grid.getCount() > 0);
            Ui.tapRow(grid, 0);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertGoods(Intent next) {
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the default when the extra is missing, so a non-zero goodsId shows that the tap
        // passed a real goods id.
        assertNotEquals(0, next.getIntExtra("goodsId", 0));
    }

    @Test
    public void todayDealAndBigBrandsOpenGoodsAndBrands() {
        TodayDealActivity deal = open(TodayDealActivity.class, new Intent().putExtra("title", "今日特价"));
        // The title extra is shown in the page's title bar.
        assertEquals("今日特价", ((TextView) deal.findViewById(R.id.tv_title)).getText().toString());
        assertGoods(tapFirst(deal, deal.findViewById(R.id.recyclerView)));

        BigBrandBuyActivity big = open(BigBrandBuyActivity.class, new Intent().putExtra("title", "大牌秒购"));
        Intent next = tapFirst(big, big.findViewById(R.id.recyclerView));
        assertEquals(SelectionBigNamesActivity.class.getName(), next.getComponent().getClassName());
        // The first big-brand row opens the brand page with brand id 1.
        assertEquals(1, next.getIntExtra("brand_id", 0));
    }

    @Test
    public void qualityGoodsShowActivitiesTabsAndActivityGoods() {
        QualityProductsActivitysActivity quality = open(QualityProductsActivitysActivity.class,
                new Intent().putExtra("title", "优质好货"));
        AdapterView<?> acts = quality.findViewById(R.id.lv_activity);
        // More than one activity row is required, so the first row's "more" is tested with other
        // rows bound after it.
        TestSupport.waitFor(() -> acts.getCount() > 1);
        // Goods are tapped in the first tab fragment's list, not in the activity list.
        Fragment tab = quality.getSupportFragmentManager().getFragments().get(0);
        assertGoods(tapFirst(quality, tab.getView().findViewById(R.id.recyclerView)));

        // "more" of the first activity opens that activity's goods, not the last row bound
        QualityActivityBean.ActiveImgBean first = (QualityActivityBean.ActiveImgBean) acts.getItemAtPosition(0);
        ((QualityGoodsActivityAdapter) acts.getAdapter()).look(0);
        Intent next = shadowOf(quality).getNextStartedActivity();
        // The started intent carries the act_id of the row at position 0.
        assertEquals(first.getAct_id(), next.getIntExtra("ac_id", 0));

        // Feeding that intent back in opens the activity's goods page with the same ac_id.
        HomeRecommedActivityActivity goods = open(HomeRecommedActivityActivity.class, next);
        assertGoods(tapFirst(goods, goods.findViewById(R.id.gv_goods)));
    }

    @Test
    public void recommendedForYouOpensGoods() {
        RecommendedForYouActivity mine = open(RecommendedForYouActivity.class, new Intent());
        Fragment list = mine.getSupportFragmentManager().getFragments().get(0);
        // The recommended goods sit in the first fragment's list view.
        assertGoods(tapFirst(mine, list.getView().findViewById(R.id.listView)));
    }

    @Test
    public void zeroBuyGoodsGetFriendsHelpAndBuyNow() throws Exception {
        // The account is logged in here because the zero-price flow ends at placing an order,
        // which acts for this account.
        TestSupport.login("13700070011");
        ZeroBuyActivity zero = open(ZeroBuyActivity.class, new Intent());
        Intent details = tapFirst(zero, zero.findViewById(R.id.recyclerView));
        int goodsId = details.getIntExtra("goodsId", 0);
        ZeroBuyGoodsDetailsActivity page = open(ZeroBuyGoodsDetailsActivity.class, details);
        TextView buy = page.findViewById(R.id.tv_buy_now);
        TestSupport.waitFor(() -> buy.getText().toString().contains("立即购买"));
        // The buy button's text is recorded once it shows the buy-now label, so a later change to
        // it can be detected.
        String before = buy.getText().toString();

        // A friend's help for this goods and account is recorded on the server, and the details
        // page is then reopened from the same intent.
        TestApp.server.helpZeroBuy("13700070011", goodsId, "小明");
        page = open(ZeroBuyGoodsDetailsActivity.class, details);
        TextView buyAgain = page.findViewById(R.id.tv_buy_now);
        TestSupport.waitFor(() -> buyAgain.getText().toString().contains("立即购买"));
        // After the help, the button text must differ from before while still showing the buy-now
        // label.
        assertNotEquals(before, buyAgain.getText().toString());

        buyAgain.performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the goods id as a string extra, unlike the int goodsId used to
        // open the details.
        assertEquals(String.valueOf(goodsId), order.getStringExtra("goods_id"));
    }
}
