/*
 * Robolectric tests of the search screen and the goods list it opens. results() builds
 * ClassificationGoodsListActivity from a given intent and waits for rows; goods() and row() then
 * read that list's RecyclerView and its data items. The tests cover the hot words, the history
 * kept in DatabaseHelper, refusal of a blank keyword, the price sort, the paging footer and the
 * brand filter.
 */
package com.norvaren.zhengbaooncloud.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendListBean;
import com.norvaren.zhengbaooncloud.manager.DatabaseHelper;
import com.norvaren.zhengbaooncloud.ui.activity.ClassificationGoodsListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView goods(ClassificationGoodsListActivity list) {
        return list.findViewById(R.id.rl_goods);
    }

    private static HomeRecommendListBean row(ClassificationGoodsListActivity list, int i) {
        // The cast assumes the list's adapter is a SimpleRecyclerAdapter of HomeRecommendListBean.
        // getItem reads the data, so no layout pass is needed.
        return ((SimpleRecyclerAdapter<HomeRecommendListBean>) goods(list).getAdapter()).getItem(i);
    }

    private static ClassificationGoodsListActivity results(Intent intent) {
        ClassificationGoodsListActivity list = Robolectric.buildActivity(ClassificationGoodsListActivity.class, intent)
                .setup().get();
        // This waits for at least one row, so results() only suits searches that are expected to
        // find goods.
        TestSupport.waitFor(() -> goods(list).getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void searchShowsHotWordsKeepsHistoryAndListsTheGoods() {
        // The token is set before the screen is built, because the hot-word request goes out
        // during setup.
        TestSupport.token();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AdapterView<?> hot = search.findViewById(R.id.gv_classify);
        TestSupport.waitFor(() -> hot.getCount() == 4);
        // The first hot word becomes the input's hint.
        assertEquals("保温杯", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());

        EditText input = search.findViewById(R.id.et_search);
        input.setText("坚果");
        // This sends the keyboard's search action, which runs the search the way the search key
        // does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("坚果", next.getStringExtra("keyWord"));
        ClassificationGoodsListActivity list = results(next);
        assertEquals(1, goods(list).getAdapter().getItemCount());
        assertEquals("1", row(list, 0).getGoods_id());
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these calls.
        goods(list).measure(1000, 1000);
        goods(list).layout(0, 0, 1000, 1000);
        TestSupport.pause();
        goods(list).getChildAt(0).performClick();
        assertEquals(1, shadowOf(list).getNextStartedActivity().getIntExtra("goodsId", 0));

        // back on the search screen the history row is shown; a tap searches it again
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AdapterView<?> history = again.findViewById(R.id.lv_history);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_delete).getVisibility());
        assertEquals(1, history.getCount());
        TestSupport.pause();
        // The row is built through the adapter and clicked directly, so the row's own listener
        // handles the click, not the list's item-click callback.
        history.getAdapter().getView(0, null, history).performClick();
        assertEquals("坚果", shadowOf(again).getNextStartedActivity().getStringExtra("keyWord"));
        // Deleting hides the history block and empties the stored history.
        again.findViewById(R.id.iv_delete).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.ll_delete).getVisibility());
        assertTrue(new DatabaseHelper().querySearchHistory().isEmpty());
    }

    @Test
    public void emptySearchIsRefused() {
        // No token is set here, because the blank check happens before any request.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        // Spaces alone count as an empty keyword.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(new DatabaseHelper().querySearchHistory().isEmpty());
    }

    @Test
    public void goodsListSortsByPricePagesAndFiltersByBrand() {
        TestSupport.token();
        // An empty keyWord lists all goods.
        ClassificationGoodsListActivity list = results(new Intent().putExtra("keyWord", ""));
        int all = goods(list).getAdapter().getItemCount();
        list.findViewById(R.id.rl_price).performClick();
        // The wait is on an unchanged count, because sorting reorders the rows without changing
        // how many there are.
        TestSupport.waitFor(() -> goods(list).getAdapter().getItemCount() == all);
        for (int i = 1; i < all; i++) {
            // Each adjacent pair must not rise. Prices are compared as BigDecimal, so "9.9" comes
            // after "10.00" by value, where a string comparison would put it first.
            assertTrue(new BigDecimal(row(list, i - 1).getPrice()).compareTo(new BigDecimal(row(list, i).getPrice())) >= 0);
        }

        // paging: the next page is empty, so the footer tells there is no more
        Ui.pullUp(list.findViewById(R.id.refreshLayout));
        TestSupport.waitFor(() -> Ui.shows(list.findViewById(R.id.refreshLayout), list.getString(R.string.no_more_data)));
        // The empty next page adds nothing, so the count stays the same.
        assertEquals(all, goods(list).getAdapter().getItemCount());

        // Idling lets the previous gesture's posted work run, so the brand click is not ignored.
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.rl_brand).performClick();
        TestSupport.settle();
        // The brand picker is a PopupWindow, found as the latest one through the application's
        // shadow.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow();
        RecyclerView brands = popup.getContentView().findViewById(R.id.recycler);
        // The list is laid out so its rows exist. Child 0 is taken to be the letter header, which
        // is why child 1 is tapped.
        brands.measure(1000, 3000);
        brands.layout(0, 0, 1000, 3000);
        brands.getChildAt(1).performClick(); // the first brand under "A": 安果
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(() -> goods(list).getAdapter().getItemCount() == 2);
        // The two matching goods can arrive in either order, so they are compared as a set.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("1", "7")),
                new java.util.HashSet<>(java.util.Arrays.asList(row(list, 0).getGoods_id(), row(list, 1).getGoods_id())));
    }
}
