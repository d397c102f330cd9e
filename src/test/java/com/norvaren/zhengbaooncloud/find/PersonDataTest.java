/*
 * Checks a user's home page as another user sees it: its notes, collections, fan count, and the
 * fans and follows screens it opens. Community first builds three notes, one collected post, and a
 * follow in each direction for the page's owner; a fourth user then opens the page by the owner's
 * server id, follows the owner, and opens the fans and follows screens from the intents the page
 * starts. names() reads those lists as one space-separated string of nicknames.
 */
package com.norvaren.zhengbaooncloud.find;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.MyFansActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyFollowPeopleActivity;
import com.norvaren.zhengbaooncloud.ui.activity.PersonDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonDataTest {

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The nicknames a fans or follows list shows. */
    private static String names(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        StringBuilder out = new StringBuilder();
        // Each row is inflated and bound fresh, with no recycled view passed in; the nicknames are
        // joined with spaces and the trailing one trimmed.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.append(text(lv.getAdapter().getView(i, null, lv), R.id.tv_nick_name)).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void homePageShowsNotesCollectionsAndTheUsersOwnFansAndFollows() throws Exception {
        int other = Community.post("13900120021", "别人的动态", 113.6, 34.7);
        for (int i = 0; i < 2; i++) {
            Community.post("13900120022", "更早的笔记" + i, 113.6, 34.7);
        }
        Community.post("13900120022", "主页的笔记", 113.6, 34.7);
        // The owner collects the other user's post and follows that user, and a third user follows
        // the owner, so the fan count is 1 before the viewer acts.
        Community.collect("13900120022", other);
        Community.follow("13900120022", "13900120021");
        Community.follow("13900120023", "13900120022");
        TestSupport.login("13900120024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonDataActivity.class)
                .putExtra("s_id", Integer.parseInt(TestApp.server.userId("13900120022")));
        PersonDataActivity a = Robolectric.buildActivity(PersonDataActivity.class, intent).setup().get();
        RecyclerView notes = a.findViewById(R.id.rl_note);
        RecyclerView collections = a.findViewById(R.id.rl_collection);
        TestSupport.waitFor(() -> notes.getAdapter().getItemCount() > 0 && collections.getAdapter().getItemCount() > 0);
        assertEquals("139****0022", text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_fans_num));
        // The newest of the three notes is row 0.
        assertEquals("主页的笔记", text(Community.row(notes, 0), R.id.tv_name));
        assertNotNull(notes.findViewHolderForAdapterPosition(2)); // the pager is as tall as the notes
        assertEquals("别人的动态", text(Community.row(collections, 0), R.id.tv_name));

        Community.tap(a.findViewById(R.id.tv_add_care));
        // The viewer's follow makes a second fan; the fans list shows the earlier follower first.
        TestSupport.waitFor(() -> TestApp.server.follows("13900120024").contains("13900120022"));
        TestSupport.pause();
        a.findViewById(R.id.ll_fans_num).performClick();
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        PullToRefreshListView fansList = fans.findViewById(R.id.refresh_listView);
        TestSupport.waitFor(() -> fansList.getRefreshableView().getAdapter().getCount() > 1);
        assertEquals("139****0023 139****0024", names(fansList));
        TestSupport.pause();
        a.findViewById(R.id.ll_follow_num).performClick();
        MyFollowPeopleActivity follows = Robolectric.buildActivity(MyFollowPeopleActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        PullToRefreshListView followList = follows.findViewById(R.id.refresh_listView);
        TestSupport.waitFor(() -> followList.getRefreshableView().getAdapter().getCount() > 0);
        assertEquals("139****0021", names(followList));
        // the page left before its notes arrive
        TestSupport.slowNetwork(() -> Robolectric.buildActivity(PersonDataActivity.class, intent).setup().pause().stop().destroy());
        TestSupport.answered();
    }
}
