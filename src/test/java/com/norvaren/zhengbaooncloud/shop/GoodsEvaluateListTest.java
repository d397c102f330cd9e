/*
 * Checks that a review left on a received order reaches the goods' review list. An order for goods
 * 7 is created, then paid and shipped on the server, then confirmed and reviewed by the user. The
 * test then follows the details screen's more-reviews link into GoodsEvaluateListActivity.
 */
package com.norvaren.zhengbaooncloud.shop;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsEvaluateListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvaren.zhengbaooncloud.shop.ShopSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateListTest {

    @Test
    public void reviewsOfTheGoodsAreListed() throws Exception {
        String phone = "13800008501";
        // Places one unpaid buy-now order for goods 7 for this phone's user and returns its
        // number. Paying and shipping must come before confirmAndReview, whose receipt
        // confirmation the server otherwise refuses.
        String num = SubmitOrderTest.ordered(phone);
        TestApp.server.payOrder(num);
        TestApp.server.shipOrder(num);
        ShopSteps.confirmAndReview(num, 7, "酥脆好吃");

        GoodsDetailsActivity details = GoodsDetailsTest.open(7);
        click(details.findViewById(R.id.tv_more_evaluate));
        // The intent the link started is reused to build the list screen, so the goodsId checked
        // here is the one the list loads.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals("7", next.getStringExtra("goodsId"));
        GoodsEvaluateListActivity a = Robolectric.buildActivity(GoodsEvaluateListActivity.class, next).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.refresh_listView)).getRefreshableView();
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        // The wait only shows that rows arrived; this assert then requires exactly the one review
        // written above.
        assertEquals(1, list.getAdapter().getCount());
    }
}
