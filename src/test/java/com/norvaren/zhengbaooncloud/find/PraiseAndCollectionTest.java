/*
 * Checks the screen that lists the likes and collections a user's post has received. As two other
 * accounts, the test likes one post, likes a comment on it and collects it, all through the API.
 * It then logs back in as the post's author and opens the list. The checks cover the row order,
 * which account each row names, that every row opens the post, and the author's comment shown on
 * the comment-like row.
 */
package com.norvaren.zhengbaooncloud.find;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.FindListDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.PraiseAndCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PraiseAndCollectionTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void listsLikesCollectionsAndCommentLikesEachOpeningThePost() throws Exception {
        // The post's author also writes the comment that is liked below, so the comment-like row
        // can show the author's own text.
        int id = Community.post("13900120031", "被赞的动态", 113.6, 34.7);
        Community.comment("13900120031", id, false, "我自己的评论");
        TestSupport.login("13900120032");
        Map<String, String> p = new HashMap<>();
        p.put("id", String.valueOf(id));
        TestSupport.api().praise(TestSupport.signed(p)).execute();
        p = new HashMap<>();
        p.put("id", String.valueOf(id));
        p.put("page", "1");
        // The argument is evaluated before put runs, so the comment-list request still sends the
        // post id and page 1. Only then is id replaced with the first listed comment's id. The
        // page entry stays in the map that is sent to praiseEvaluateList.
        p.put("id", String.valueOf(TestSupport.api().findDetailsEvaluateList(TestSupport.signed(p)).execute().body().getData().get(0).getId()));
        TestSupport.api().praiseEvaluateList(TestSupport.signed(p)).execute();
        // A third account collects the post, so the collection row names a different account from
        // the two like rows.
        Community.collect("13900120033", id);
        // The session switches back to the author, so the screen lists events on this account's
        // post.
        TestSupport.login("13900120031");

        PraiseAndCollectionActivity a = Robolectric.buildActivity(PraiseAndCollectionActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        // Three rows are expected: the like of the post, the like of the comment and the
        // collection.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Advancing the main looper by 100 ms lets queued layout work run before the view holders
        // are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(list.findViewHolderForAdapterPosition(2)); // every row is laid out in the scroll view
        View shown = list.findViewHolderForAdapterPosition(0).itemView;
        // the row's texts are shown whole, each on one line
        for (int text : new int[]{R.id.tv_nick_name, R.id.tv_time, R.id.tv_type}) {
            assertEquals(1, ((TextView) shown.findViewById(text)).getLineCount());
        }
        // The expected rows are index-aligned: position i must show types[i] and names[i], with
        // names masked in the middle.
        String[] types = {"赞了你的作品", "赞了你的评论", "收藏了你的作品"};
        String[] names = {"139****0032", "139****0032", "139****0033"};
        for (int i = 0; i < 3; i++) {
            View row = Community.row(list, i);
            assertEquals(types[i], ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_nick_name)).getText().toString());
            Community.tap(row.findViewById(R.id.iv_content));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(FindListDetailsActivity.class.getName(), next.getComponent().getClassName());
            // Every row, the comment-like row included, opens the details screen with the post's
            // id and not the comment's id.
            assertEquals(id, next.getIntExtra("id", 0));
        }
        // Row 1 is the comment-like row, and it shows the liked comment's text after a label.
        assertEquals("我的评论: 我自己的评论",
                ((TextView) Community.row(list, 1).findViewById(R.id.tv_my_evaluate)).getText().toString());
    }
}
