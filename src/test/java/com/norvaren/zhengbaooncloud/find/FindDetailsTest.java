/*
 * Drives the post details, comment list and reply screens as a second user would, against the test
 * server held in TestApp.server. Each test has Community post, and sometimes comment, as one user,
 * logs in as another, builds the activity with Robolectric, waits until the server's answer
 * reaches the views, then taps and checks both the screen and the server's stored lists. Stored
 * comments are strings of the form "author: text", or "author > replied-to author: text" for a
 * reply, so the assertions show which user each reply targets.
 */
package com.norvaren.zhengbaooncloud.find;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.FindEvaluateAndReplyActivity;
import com.norvaren.zhengbaooncloud.ui.activity.FindListDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.FollowEvaluateListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindDetailsTest {

    /**
     * Launch intent for a post's details page, with the post id in the "id" extra, the same extra
     * FindFeedTest finds on the intent a feed card starts.
     */
    private static Intent details(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), FindListDetailsActivity.class).putExtra("id", id);
    }

    /**
     * The server's stored comments for the post, in the order they were made, each in the "author:
     * text" or "author > target: text" form.
     */
    private static List<?> comments(int id) {
        return (List<?>) TestApp.server.post(id).get("comments");
    }

    /**
     * The viewer is not the poster, so each tap turns on the viewer's own like, collection and
     * follow; tapping ll_evaluate opens the comment box before the text is typed and sent.
     */
    @Test
    public void detailsTakeLikeCollectFollowCommentAndShare() throws Exception {
        int id = Community.post("13900120011", "详情页的动态", 113.6, 34.7);
        // Community.post left the poster logged in; switching to the viewer before the activity is
        // built makes the page load and act as the viewer.
        TestSupport.login("13900120012");
        FindListDetailsActivity a = Robolectric.buildActivity(FindListDetailsActivity.class, details(id)).setup().get();
        TextView nickname = a.findViewById(R.id.tv_nickname);
        // The nickname stays empty until the details answer is bound, so the taps below wait for a
        // filled page.
        TestSupport.waitFor(() -> nickname.getText().length() > 0);
        assertEquals("详情页的动态", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        Community.tap(a.findViewById(R.id.ll_fabulous));
        Community.tap(a.findViewById(R.id.ll_collection));
        Community.tap(a.findViewById(R.id.tv_follow));
        Community.tap(a.findViewById(R.id.ll_evaluate));
        ((EditText) a.findViewById(R.id.et_content)).setText("不错");
        Community.tap(a.findViewById(R.id.tv_send));
        TextView likes = a.findViewById(R.id.tv_fabulous_num);
        // each answer reaches the screen on its own: wait for the comment, the follow and the like
        TestSupport.waitFor(() -> !comments(id).isEmpty() && !TestApp.server.follows("13900120012").isEmpty()
                && "1".equals(likes.getText().toString()));
        Map<String, Object> post = TestApp.server.post(id);
        assertEquals(Collections.singletonList("13900120012"), post.get("likes"));
        assertEquals(Collections.singletonList("13900120012"), post.get("collects"));
        assertEquals(Collections.singletonList("13900120012: 不错"), post.get("comments"));
        assertEquals(Collections.singletonList("13900120011"), TestApp.server.follows("13900120012"));
        assertEquals("1", likes.getText().toString());

        // ll_transmit opens a share dialog; choosing ll_wx must close it again.
        Community.tap(a.findViewById(R.id.ll_transmit));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        Community.tap(share.findViewById(R.id.ll_wx));
        assertFalse(share.isShowing());
    }

    /**
     * The list screen gets the post id and num 1 in its extras; a third user likes the single
     * comment, then replies to it through the prefix that tapping iv_evaluate puts in the input
     * box.
     */
    @Test
    public void commentListLikesAndRepliesToAComment() throws Exception {
        int id = Community.post("13900120013", "评论列表的动态", 113.6, 34.7);
        Community.comment("13900120014", id, false, "第一条评论");
        TestSupport.login("13900120015");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowEvaluateListActivity.class)
                .putExtra("id", id).putExtra("num", 1);
        FollowEvaluateListActivity a = Robolectric.buildActivity(FollowEvaluateListActivity.class, intent).setup().get();
        PullToRefreshListView list = a.findViewById(R.id.refresh_listView);
        TestSupport.waitFor(() -> list.getRefreshableView().getAdapter().getCount() > 0);
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        // The pull-to-refresh ListView's adapter counts its header rows first, so the first
        // comment sits at the header count, not at 0.
        int row = list.getRefreshableView().getHeaderViewsCount();
        View comment = adapter.getView(row, null, list.getRefreshableView());
        assertEquals("第一条评论", ((TextView) comment.findViewById(R.id.tv_content)).getText().toString());
        Community.tap(comment.findViewById(R.id.ll_fabulous));
        TestSupport.answered(); // the like's answer reaches the list before a reply reloads it
        Community.tap(comment.findViewById(R.id.iv_evaluate));
        EditText input = a.findViewById(R.id.et_content);
        // Appending keeps the prefix the tap wrote; the assertion below shows that prefix, holding
        // the commenter's masked nickname, stored at the start of the reply text.
        input.setText(input.getText() + " 同意");
        Community.tap(a.findViewById(R.id.tv_send));
        // The reply is stored second, after the comment, and names the commenter as its target.
        TestSupport.waitFor(() -> comments(id).size() == 2);
        assertEquals("13900120015 > 13900120014: 回复139****0014 同意", comments(id).get(1));
    }

    /**
     * Builds a comment and a reply to it before the viewer arrives; answering that reply must
     * target the replier, not the first commenter.
     */
    @Test
    public void replyingToAReplyAnswersThatReply() throws Exception {
        int id = Community.post("13900120016", "回复页的动态", 113.6, 34.7);
        Community.comment("13900120017", id, false, "评论");
        Community.comment("13900120018", id, true, "回复评论");
        TestSupport.login("13900120019");
        FindListDetailsActivity details = Robolectric.buildActivity(FindListDetailsActivity.class, details(id)).setup().get();
        com.norvaren.zhengbaooncloud.view.MyListView comments = details.findViewById(R.id.lv_comment);
        TestSupport.waitFor(() -> comments.getAdapter().getCount() > 0);
        // rl_reply on the first comment starts the reply screen; the intent it started is taken
        // from the shadow and used to build that screen.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.rl_reply).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        FindEvaluateAndReplyActivity a = Robolectric.buildActivity(FindEvaluateAndReplyActivity.class, next).setup().get();
        com.norvaren.zhengbaooncloud.view.MyListView replies = a.findViewById(R.id.list_view);
        TestSupport.waitFor(() -> replies.getAdapter().getCount() > 0);
        // The first row on the reply screen is the earlier reply, so iv_evaluate there sets the
        // replier as the target.
        Community.tap(replies.getAdapter().getView(0, null, replies).findViewById(R.id.iv_evaluate));
        ((EditText) a.findViewById(R.id.et_content)).setText("回复回复");
        Community.tap(a.findViewById(R.id.tv_send));
        // Three comments means the new reply was stored; the list keeps posting order.
        TestSupport.waitFor(() -> comments(id).size() == 3);
        assertEquals(Arrays.asList("13900120017: 评论", "13900120018 > 13900120017: 回复评论",
                "13900120019 > 13900120018: 回复回复"), comments(id));
        // the screen left before its replies arrive
        TestSupport.slowNetwork(() -> Robolectric.buildActivity(FindEvaluateAndReplyActivity.class, next).setup().pause().stop().destroy());
        // Waiting for the late answer here makes it reach the destroyed screen within this test,
        // so a failure while handling it is reported by this test.
        TestSupport.answered();
    }

    /**
     * A type 2 post carries a video address; its details page shows the player in place of the
     * image banner.
     */
    @Test
    public void aVideoPostPlaysInTheVideoPlayer() throws Exception {
        String video = com.norvaren.zhengbaooncloud.httpconfig.Constants.QINIU_VIDEO_IP + "zhengbao_img-1.mp4";
        int id = Community.post("13900120051", "视频动态", 113.6, 34.7, 2, video);
        TestSupport.login("13900120052");
        FindListDetailsActivity a = Robolectric.buildActivity(FindListDetailsActivity.class, details(id)).setup().get();
        cn.jzvd.JzvdStd player = a.findViewById(R.id.videoplayer);
        TestSupport.waitFor(() -> player.jzDataSource != null); // the details' answer set the player up
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.banner).getVisibility());
        assertEquals(video, player.jzDataSource.getCurrentUrl().toString());
        // off WiFi the player asks first; going on starts it
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog's positive button goes on with playback; after settle the player
        // is expected in its preparing state.
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals(cn.jzvd.Jzvd.STATE_PREPARING, player.state);
    }
}
