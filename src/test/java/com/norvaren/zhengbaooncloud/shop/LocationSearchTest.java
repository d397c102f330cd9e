/*
 * Drives the place search opened from the publishing screen, with a position set by
 * TestSupport.here. The nearby places are listed first, and typed keywords then replace the list.
 * places() reads the adapter's rows. The single test covers late answers for a stale keyword,
 * paging reset on a new keyword, an empty result and cancel.
 */
package com.norvaren.zhengbaooncloud.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.LocationSearchActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ReleaseDynamicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.norvaren.zhengbaooncloud.shop.ShopSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LocationSearchActivity as the publishing screen's 位置 opens it, once the host's position is known. */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchTest {

    /** The places the list shows, top down. */
    @SuppressWarnings("unchecked")
    private static List<String> places(RecyclerView list) {
        // Collects the address text of every adapter position in order, giving an empty list while
        // no adapter is set.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            // Each position is bound into a newly created holder of view type 0 rather than read
            // from laid-out rows, so rows off screen are counted too.
            RecyclerView.ViewHolder h = a.createViewHolder(list, 0);
            a.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.tv_address)).getText().toString());
        }
        return out;
    }

    @Test
    public void listsThePlacesNearTheFixAndFindsAWordInItsCity() {
        TestSupport.here(34.7538, 113.6655);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseDynamicActivity.class).putExtra("tag", "picture");
        ReleaseDynamicActivity release = Robolectric.buildActivity(ReleaseDynamicActivity.class, intent).setup().get();
        // The publishing screen must have fetched places for the fix before 位置 is tapped. The
        // search screen is then built from the intent that tap started for a result.
        TestSupport.waitFor(() -> ((RecyclerView) release.findViewById(R.id.rl_location)).getAdapter().getItemCount() > 0);
        click(release.findViewById(R.id.tv_location));
        Intent where = shadowOf(release).getNextStartedActivityForResult().intent;
        LocationSearchActivity a = Robolectric.buildActivity(LocationSearchActivity.class, where).setup().get();
        RecyclerView list = a.findViewById(R.id.rl_location);
        TestSupport.waitFor(() -> places(list).size() == 4);
        assertEquals(Arrays.asList("二七纪念塔", "郑州华联商厦", "郑州百货大楼", "德化步行街"), places(list));

        EditText search = a.findViewById(R.id.et_search);
        search.setText("博物院");
        TestSupport.waitFor(() -> places(list).equals(Collections.singletonList("河南博物院")));
        // typed quickly, the places of the shorter word that answer late are not added
        search.setText("博");
        search.setText("博物院");
        // settle() lets the answers for both the short and the full word arrive. Had the answer
        // for 博 been added, the list would hold more than the single row.
        TestSupport.settle();
        assertEquals(Collections.singletonList("河南博物院"), places(list));
        // a new keyword starts at the first page, whatever page the last one reached
        search.setText("路");
        // With the 13 rows for 路 listed, scrolling to the bottom and pulling up asks for more and
        // gets the no_more_data toast. The next keyword therefore follows a search that had paged
        // on.
        TestSupport.waitFor(() -> places(list).size() == 13);
        PullToRefreshScrollView refresh = a.findViewById(R.id.refresh_scroll);
        refresh.getRefreshableView().fullScroll(android.view.View.FOCUS_DOWN);
        TestSupport.pullUp(refresh);
        TestSupport.waitFor(() -> a.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        search.setText("公园");
        TestSupport.waitFor(() -> places(list).size() == 3);
        // Checking the laid-out child count as well as the adapter shows the 3 rows replaced the
        // 13 on screen rather than being added to them.
        assertEquals(3, list.getChildCount());
        // a word that matches nothing leaves no row of the last word to tap
        ShadowToast.reset();
        search.setText("没有这个地方");
        TestSupport.waitFor(() -> a.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getChildCount());
        click(a.findViewById(R.id.tv_cancel));
        assertTrue(a.isFinishing());
    }
}
