/*
 * Tests of the team screens. A helper gives a merchant two fans, one who pays for an order and one
 * who only binds. MyTeam1Activity's tabs are then read by fragment position and checked for which
 * fans they hold. A member's detail screen shows that member's orders, and MyTeamActivity lists
 * both fans.
 */
package com.norvaren.zhengbaooncloud.business;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.MyTeam1Activity;
import com.norvaren.zhengbaooncloud.ui.activity.MyTeamActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyTeamMemberDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.norvaren.zhengbaooncloud.business.Biz.click;
import static com.norvaren.zhengbaooncloud.business.Biz.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    /** The merchant's team: one fan who has ordered and paid, one who has not. */
    private static void team(String merchant, String buyer, String visitor) throws Exception {
        // Order matters: fan() logs each fan in before binding, paidOrder runs as the buyer who is
        // still logged in, and the merchant logs in last so the screens load the merchant's team.
        TestSupport.login(merchant);
        Biz.fan(merchant, buyer);
        Biz.paidOrder();
        Biz.fan(merchant, visitor);
        TestSupport.login(merchant);
    }

    /**
     * The tab is the fragment's index in the fragment manager, so this relies on the fragments
     * being added in tab order and their views having been created.
     */
    private static RecyclerView list(MyTeam1Activity a, int tab) {
        return a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void tabsSortTheFansAndAFanShowsTheirOrders() throws Exception {
        team("13914000001", "13914000002", "13914000003");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MyTeam1Activity.class).putExtra("tag", 1);
        MyTeam1Activity a = Robolectric.buildActivity(MyTeam1Activity.class, start).setup().get();
        // all 2, merchants none (its empty view shows), fans who ordered 1, visitors 1
        TestSupport.waitFor(() -> list(a, 0).getAdapter().getItemCount() == 2
                && a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rl_null).getVisibility() == View.VISIBLE
                && list(a, 3).getAdapter().getItemCount() == 1 && list(a, 4).getAdapter().getItemCount() == 1);
        // Checked after the wait: the merchant tab, position 1, holds no fans.
        assertEquals(0, list(a, 1).getAdapter().getItemCount());

        RecyclerView fans = list(a, 3);
        // Laying out the fans tab creates child 0, which the click below needs.
        assertEquals(1, Biz.shown(fans));
        click(fans.getChildAt(0));
        Intent toMember = shadowOf(a).getNextStartedActivity();
        MyTeamMemberDetailsActivity m = Robolectric.buildActivity(MyTeamMemberDetailsActivity.class, toMember).setup().get();
        // The member's phone is shown masked, with its middle four digits replaced by stars.
        assertEquals("139****0002", text(m, R.id.tv_nickname));
        RecyclerView orders = m.findViewById(R.id.recyclerView);
        // The member's detail screen lists that fan's one paid order.
        TestSupport.waitFor(() -> Biz.shown(orders) == 1);
    }

    @Test
    public void merchantTeamListsAllFans() throws Exception {
        team("13914000004", "13914000005", "13914000006");
        // Unlike MyTeam1Activity's int tag, this screen takes a String tag, "business".
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MyTeamActivity.class).putExtra("tag", "business");
        MyTeamActivity a = Robolectric.buildActivity(MyTeamActivity.class, start).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Both fans are listed, whether or not they have paid.
        TestSupport.waitFor(() -> Biz.shown(list) == 2);
    }
}
