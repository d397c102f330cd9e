/*
 * Robolectric tests of the distributor screens. The first test checks the become-distributor
 * page's rules text and its goods, which open their detail screen. The second checks that the
 * distribution centre lists a fan's completed order and that it leads to the team screen. The
 * second test uses fanWithSettledOrder, which ships the order and completes it before the merchant
 * logs in again.
 */
package com.norvaren.zhengbaooncloud.business;

import android.support.v7.widget.RecyclerView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.BecomeDistributorActivity;
import com.norvaren.zhengbaooncloud.ui.activity.DistributionCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvaren.zhengbaooncloud.business.Biz.click;
import static com.norvaren.zhengbaooncloud.business.Biz.next;
import static com.norvaren.zhengbaooncloud.business.Biz.shown;
import static com.norvaren.zhengbaooncloud.business.Biz.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DistributionTest {

    @Test
    public void becomeDistributorShowsTheRulesAndTheGoodsToShare() throws Exception {
        TestSupport.login("13915000001");
        BecomeDistributorActivity a = Robolectric.buildActivity(BecomeDistributorActivity.class).setup().get();
        RecyclerView goods = a.findViewById(R.id.recyclerView);
        // The goods load in the background, so the test waits for items before laying out; shown()
        // counts the rows that fit the 1000 by 3000 area, which need not be every item.
        TestSupport.waitFor(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals(7, shown(goods));
        assertTrue(text(a, R.id.tv_mess).startsWith("1. 好友通过您的分享下单"));
        // The row at child 0 exists only because shown() laid the list out just above.
        click(goods.getChildAt(0));
        assertEquals("GoodsDetailsActivity", next(a));
    }

    /** Only settled earnings are listed: the fan's order counts once it is received. */
    @Test
    public void distributionCentreListsSettledEarningsAndLeadsToTheTeam() throws Exception {
        Biz.fanWithSettledOrder("13915000002", "13915000003");
        DistributionCenterActivity a = Robolectric.buildActivity(DistributionCenterActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> shown(list) == 1);
        click(a.findViewById(R.id.ll_my_team));
        // The "distributor" tag tells MyTeamActivity which team it shows.
        assertEquals("MyTeamActivity distributor", next(a));
    }
}
