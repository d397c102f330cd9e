/*
 * Checks goods reviews and the user's own review list under Robolectric. The first test goes from
 * tab 4 of the order list, whose row offers 去评价, through the goods list to the review form, rates,
 * writes, adds a photo and submits, then checks the order's status on the test server and the
 * review as the goods review endpoint returns it. The second shows a review without text is
 * refused and the status stays "4"; the third posts comments through the API and checks their
 * layout.
 */
package com.norvaren.zhengbaooncloud.order;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.GoodsEvaluateListBean;
import com.norvaren.zhengbaooncloud.ui.activity.EvaluateGoodsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyEvaluateActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyOrderListActivity;
import com.norvaren.zhengbaooncloud.view.ratingbar.MyRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @Test
    public void aReviewWithStarsTextAndPhotoTakesTheOrderOffTheToReviewTab() throws Exception {
        String phone = "13900090021";
        Shop.customer(phone);
        String num = Shop.received(phone, true);
        // Tab 4 is where the received order waiting for review appears.
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class,
                new Intent().putExtra("tag", 4)).setup().get();
        TestSupport.waitFor(() -> OrderListTest.shown(orders, 4).size() == 1);
        ListView tab = OrderListTest.list(orders, 4);
        TextView two = tab.getAdapter().getView(0, null, tab).findViewById(R.id.btn_two);
        assertEquals("去评价", two.getText().toString());
        TestSupport.tap(two);
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        ListView list = goods.findViewById(R.id.listView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        TestSupport.pause();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        EvaluateGoodsActivity evaluate = Robolectric.buildActivity(EvaluateGoodsActivity.class,
                shadowOf(goods).getNextStartedActivity()).setup().get();

        MyRatingBar stars = evaluate.findViewById(R.id.ratingBar_goods);
        // Child 3 is the fourth star, which sets the level "4" checked later and the label 好.
        stars.getChildAt(3).performClick();
        assertEquals("好", ((TextView) evaluate.findViewById(R.id.tv_evaluate_text)).getText().toString());
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("坚果很新鲜 " + phone);
        Shop.pickPhoto(evaluate, evaluate.findViewById(R.id.gv_images));
        // tv_other is the submit action on this screen.
        evaluate.findViewById(R.id.tv_other).performClick();
        TestSupport.waitFor(evaluate::isFinishing);

        // Submitting moves the order's status on the server from "4" to "5", and the order then
        // leaves tab 4.
        assertEquals("5", TestApp.server.orders(phone).get(num));
        TestSupport.waitFor(() -> OrderListTest.shown(orders, 4).isEmpty());
        List<GoodsEvaluateListBean> reviews = TestSupport.api().GoodsEvaluateList(TestSupport.signed(Shop.params("good_id", "1", "page", "1")))
                .execute().body().getData();
        // The first review listed for good 1 is expected to be this one.
        GoodsEvaluateListBean mine = reviews.get(0);
        assertEquals("坚果很新鲜 " + phone, mine.getContent());
        assertEquals("4", mine.getLevel());
        assertEquals(1, mine.getImages().size());
    }

    @Test
    public void aReviewWithoutTextIsRefused() throws Exception {
        String phone = "13900090022";
        Shop.customer(phone);
        String num = Shop.received(phone, true);
        EvaluateGoodsActivity evaluate = Robolectric.buildActivity(EvaluateGoodsActivity.class, new Intent()
                .putExtra("bean", (java.io.Serializable) Shop.goods(num).get(0))
                .putExtra("order_id", Shop.bean(num).getId())).setup().get();
        evaluate.findViewById(R.id.tv_other).performClick();
        // Submitting with no text raises this toast.
        assertEquals("输入评价内容", ShadowToast.getTextOfLatestToast());
        TestSupport.answered();
        assertEquals("4", TestApp.server.orders(phone).get(num));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myReviewsShowEachCommentWithItsTime() throws Exception {
        String phone = "13900090023";
        TestSupport.login(phone);
        // One post is published and commented on three times, giving three entries in the user's
        // review list.
        TestSupport.api().releaseDynamic(TestSupport.signed(Shop.params("type", "1", "src", "img/1.png", "content", "晒单"))).execute();
        int post = TestSupport.api().findDynamicList(TestSupport.signed(Shop.params("page", "1"))).execute().body().getData().get(0).getId();
        for (int i = 0; i < 3; i++) {
            TestSupport.api().evaluateAndReply(TestSupport.signed(Shop.params("found_id", "" + post, "info", "好看 " + phone))).execute();
        }
        MyEvaluateActivity mine = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        RecyclerView recycler = mine.findViewById(R.id.recycler);
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 3);
        // Running the looper a little longer lets the list lay out its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(recycler.findViewHolderForAdapterPosition(2)); // every review is laid out in the scroll view
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(0);
        // the row's texts are shown whole, each on one line
        for (int id : new int[]{R.id.tv_nick_name, R.id.tv_time, R.id.tv_content}) {
            // A text that wraps gives a count above 1.
            assertEquals(1, ((TextView) row.itemView.findViewById(id)).getLineCount());
        }
        assertEquals("好看 " + phone, ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString());
        // The time must match the pattern of year-month-day followed by hour:minute:second.
        assertTrue(((TextView) row.itemView.findViewById(R.id.tv_time)).getText().toString()
                .matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
