/*
 * Checks the find tab's three pages, follow, find and nearby, as MainActivity hosts them through
 * Community.findTab. Posts are made through the api first; then another user opens the tab, waits
 * until a page's RecyclerView adapter has rows, reads rows through Community.row, taps them, and
 * checks the server's stored likes, collections, comments and follows. The nearby test also sets
 * the app's location and grants both location permissions before the tab is built, and checks the
 * rows are ordered by distance.
 */
package com.norvaren.zhengbaooncloud.find;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.ui.activity.FindListDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.fragment.FindFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.FindOneFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.FollowFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.NearbyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindFeedTest {

    /**
     * The viewer follows nobody, so the follow page shows its recommendations: posts in
     * rl_recommend and posters to follow in rl_user.
     */
    @Test
    public void followTabRecommendsPostersAndTakesLikeCollectCommentAndFollow() throws Exception {
        int id = Community.post("13900120001", "关注页的动态", 113.6, 34.7);
        TestSupport.login("13900120002");
        FindFragment host = Community.findTab();
        FollowFragment follow = Community.tab(host, FollowFragment.class);
        RecyclerView posts = follow.getView().findViewById(R.id.rl_recommend);
        RecyclerView users = follow.getView().findViewById(R.id.rl_user);
        TestSupport.waitFor(() -> posts.getAdapter().getItemCount() > 0);
        // Community.row idles the looper first and binds a detached holder when the row isn't laid
        // out, so the row's views can be read either way.
        android.view.View row = Community.row(posts, 0);
        assertEquals("关注页的动态", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // scrolled to as a user does, the first card's like button is on screen
        assertTrue(TestSupport.shown(row.findViewById(R.id.ll_fabulous)));

        Community.tap(row.findViewById(R.id.ll_fabulous));
        Community.tap(row.findViewById(R.id.ll_collection));
        // tv_add_evaluate opens a comment dialog, taken here as the latest dialog shown.
        Community.tap(row.findViewById(R.id.tv_add_evaluate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("写得好");
        Community.tap(dialog.findViewById(R.id.tv_send));
        // The comment must be stored before the follow tap, so the two answers are checked one at
        // a time.
        TestSupport.waitFor(() -> !((java.util.List<?>) TestApp.server.post(id).get("comments")).isEmpty());
        // The first recommended user is the poster, as the follows assertion below requires.
        Community.tap(Community.row(users, 0).findViewById(R.id.tv_follow));
        TestSupport.waitFor(() -> !TestApp.server.follows("13900120002").isEmpty());

        Map<String, Object> post = TestApp.server.post(id);
        assertEquals(Collections.singletonList("13900120002"), post.get("likes"));
        assertEquals(Collections.singletonList("13900120002"), post.get("collects"));
        assertEquals(Collections.singletonList("13900120002: 写得好"), post.get("comments"));
        assertEquals(Arrays.asList("13900120001"), TestApp.server.follows("13900120002"));
    }

    /**
     * No login follows Community.follow, which leaves the follower logged in, so the tab loads as
     * that follower; the post of the user not followed must not appear.
     */
    @Test
    public void followTabShowsTheFollowedUsersPostsOnly() throws Exception {
        Community.post("13900120007", "关注的人的动态", 113.6, 34.7);
        Community.post("13900120009", "没关注的人的动态", 113.6, 34.7);
        Community.follow("13900120008", "13900120007");
        FollowFragment follow = Community.tab(Community.findTab(), FollowFragment.class);
        RecyclerView posts = follow.getView().findViewById(R.id.rl_follow);
        // The page switches from recommendations to rl_follow, so the wait covers the list being
        // shown as well as filled.
        TestSupport.waitFor(() -> posts.getVisibility() == android.view.View.VISIBLE && posts.getAdapter().getItemCount() > 0);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals("关注的人的动态", ((TextView) Community.row(posts, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(android.view.View.GONE, follow.getView().findViewById(R.id.rl_recommend).getVisibility());
    }

    @Test
    public void findTabLikesAndOpensAPost() throws Exception {
        // Two older posts from the same user put the newest, third post at row 0, checking the
        // feed runs newest first, and give the last-card layout check a card below the first.
        for (int i = 0; i < 2; i++) {
            Community.post("13900120003", "更早的动态" + i, 113.6, 34.7);
        }
        int id = Community.post("13900120003", "发现页的动态", 113.6, 34.7);
        TestSupport.login("13900120004");
        FindFragment host = Community.findTab();
        RecyclerView list = Community.tab(host, FindOneFragment.class).getView().findViewById(R.id.rl_find);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        android.view.View row = Community.row(list, 0);
        assertEquals("发现页的动态", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // the outer view scrolls the whole feed: the last card is laid out too
        assertNotNull(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1));
        Community.tap(row.findViewById(R.id.ll_fabulous));
        TestSupport.waitFor(() -> !((java.util.List<?>) TestApp.server.post(id).get("likes")).isEmpty());
        assertEquals(Collections.singletonList("13900120004"), TestApp.server.post(id).get("likes"));
        // Community.row is called again on each poll, since the list rebinds after the like's
        // answer and a view read earlier may no longer show the row.
        TestSupport.waitFor(() -> "1".equals(((TextView) Community.row(list, 0).findViewById(R.id.tv_fabulous_num)).getText().toString()));

        // Tapping the card itself starts the details screen with the post id in "id".
        Community.tap(Community.row(list, 0));
        Intent next = shadowOf(host.getActivity()).getNextStartedActivity();
        assertEquals(FindListDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", 0));
    }

    /**
     * The near post lies 0.01° of longitude east of the user at latitude 43.8, about 111.3 km ×
     * cos 43.8° × 0.01 ≈ 803 m, matching "803m"; the far post is 1° of latitude north (about 111
     * km) and the farther one 2° (about 222 km), so the expected order differs from the posting
     * order.
     */
    @Test
    public void nearbyTabListsThePostsNearestTheUserFirst() throws Exception {
        Community.post("13900120005", "远处的动态", 87.6, 44.8);
        Community.post("13900120005", "近处的动态", 87.61, 43.8);
        Community.post("13900120005", "更远的动态", 87.6, 45.8);
        TestSupport.login("13900120006");
        // The user's position is set on MyApplication before the tab is built, so the nearby page
        // measures from it.
        MyApplication.setLng(87.6);
        MyApplication.setLat(43.8);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        FindFragment host = Community.findTab();
        assertFalse(host.getView().findViewById(R.id.tv_open_location).isShown()); // location allowed: no prompt
        RecyclerView list = Community.tab(host, NearbyFragment.class).getView().findViewById(R.id.rl_nearby);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 2);
        android.view.View row = Community.row(list, 0);
        assertEquals("近处的动态", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // On nearby cards tv_fabulous_num shows the distance, not a like count.
        assertEquals("803m", ((TextView) row.findViewById(R.id.tv_fabulous_num)).getText().toString());
        assertNotNull(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1));
        assertEquals("远处的动态", ((TextView) Community.row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("更远的动态", ((TextView) Community.row(list, 2).findViewById(R.id.tv_name)).getText().toString());
        // The position set through MyApplication's static setters would outlive this test, so it
        // is put back for the tests that follow.
        MyApplication.setLng(0);
        MyApplication.setLat(0);
    }
}
