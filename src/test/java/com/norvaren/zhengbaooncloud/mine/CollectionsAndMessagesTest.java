/*
 * Robolectric tests of the collection list, the notifications and the news screens. Each test logs
 * in, prepares data with Ui.call requests, then builds the activity and, where a tap starts
 * another screen, builds that screen from the started intent to follow the flow. Where a list item
 * is checked, a label on the linked screen must match it.
 */
package com.norvaren.zhengbaooncloud.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyCollectionBean;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MessageDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyCollectionActivity;
import com.norvaren.zhengbaooncloud.ui.activity.NewsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.NotificationMessageActivity;
import com.norvaren.zhengbaooncloud.ui.activity.PraiseAndCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionsAndMessagesTest {

    @Test
    public void collectedGoodsOpenAndUncollect() throws Exception {
        TestSupport.login("13810000021");
        // Goods 2 is collected before the screen opens, so the list starts with exactly one row.
        Ui.call("goodsCollection", "good_id", "2");
        Activity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = Ui.row(list, 0);
        assertEquals("高山绿茶 250g", ((TextView) row.findViewById(R.id.goods_attr)).getText().toString());
        TestSupport.pause();
        Ui.tap(row);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("goodsId", 0));
        // The details screen is built from the intent the tap produced, so it opens the same
        // goods.
        Activity details = Robolectric.buildActivity(GoodsDetailsActivity.class, open).setup().get();
        TestSupport.waitFor(() -> Ui.text(details, R.id.tv_collection).equals("已收藏"));
        // Since the goods already shows as collected, this tap removes it from the collection.
        Ui.tap(details, R.id.tv_collection);
        // The list activity is still alive, and it must show its empty view once the goods is
        // uncollected. The server's own list confirms it is empty.
        TestSupport.waitFor(() -> a.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(((BaseJson<List<MyCollectionBean>>) Ui.call("MyCollection", "page", "1")).getData().isEmpty());
    }

    @Test
    public void aNotificationOpensItsOwnDetails() throws Exception {
        TestSupport.login("13810000022");
        Activity a = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        TestSupport.pause();
        // A null view is passed, so the item-click handling can only use the position.
        list.performItemClick(null, 0, 0);
        Activity details = Robolectric.buildActivity(MessageDetailsActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(Ui.text(details, R.id.tv_content).startsWith("欢迎加入"));
        // the time as the list shows it
        TextView time = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_time);
        assertEquals(time.getText().toString(), Ui.text(details, R.id.tv_time));
    }

    @Test
    public void newsLeadsToPraiseAndCollectionWhichListsWhoLikedMyPost() throws Exception {
        TestSupport.login("13810000023");
        Ui.call("releaseDynamic", "type", "1", "src", "/img/poster_1.png", "content", "今天的早餐");
        String me = TestApp.server.userId("13810000023");
        // The post's id is taken from the first entry of the user's own posts, page 1, which holds
        // only the post just made.
        int post = ((BaseJson<List<NearbyDynamicBean>>) Ui.call("personalHomePageNote", "so_id", me, "page", "1"))
                .getData().get(0).getId();
        // A second user likes the post, then the author logs back in to see who liked it.
        TestSupport.login("13810000024");
        Ui.call("praise", "id", String.valueOf(post));
        TestSupport.login("13810000023");
        Activity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Ui.tap(news, R.id.ll_praise_collection);
        Activity a = Robolectric.buildActivity(PraiseAndCollectionActivity.class,
                shadowOf(news).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The liker's phone number is shown with its middle four digits hidden.
        assertEquals("138****0024", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_nick_name)).getText().toString());
        // ll_news on the same news screen opens the notification list.
        Ui.tap(news, R.id.ll_news);
        assertEquals(NotificationMessageActivity.class.getName(), Ui.started(news));
    }
}
