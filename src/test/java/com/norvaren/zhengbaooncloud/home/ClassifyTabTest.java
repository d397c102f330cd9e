/*
 * Runs the main screen's classify tab: the category tree, the search icon and the brands listed by
 * letter. Each test builds MainActivity, switches tabs and finds nested fragments by type through
 * the fragment manager. It then taps rows and checks the intent started next. One test delays
 * network answers while the app is stopped, to check that the categories still show on return. The
 * brand test follows a brand and unfollows it, reading back the followed-brands screen each time.
 */
package com.norvaren.zhengbaooncloud.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.ui.activity.ClassificationGoodsListActivity;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.MyConcernedBrandsActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SearchActivity;
import com.norvaren.zhengbaooncloud.ui.activity.SelectionBigNamesActivity;
import com.norvaren.zhengbaooncloud.ui.fragment.BrandFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.ClassificationFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.ClassifyOneFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.ClassifyTwoFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.SelectionBigNamesFragment;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTabTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first fragment in the list that is an instance of cls. If none matches, it
     * throws an AssertionError naming the class, which fails the test.
     */
    private static <T extends Fragment> T fragment(Class<T> cls, List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static ClassificationFragment classifyTab(MainActivity main) {
        TestSupport.answered(); // the home tab has its token: the classify tab's calls send it
        main.findViewById(R.id.rb_classify).performClick();
        // settle lets the tab's fragment transaction and its first requests run before the
        // fragment is looked up.
        TestSupport.settle();
        return fragment(ClassificationFragment.class, main.getSupportFragmentManager().getFragments());
    }

    /**
     * The list is measured and laid out at 1000×3000 px, so the holder at pos is bound; a position
     * that is not laid out would give a null holder. pause runs before the click.
     */
    private static void tap(RecyclerView list, int pos) {
        list.measure(1000, 3000);
        list.layout(0, 0, 1000, 3000);
        TestSupport.pause();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /**
     * Asserts the class of the activity started last and returns its intent, so extras can be
     * checked or reused to open it.
     */
    private static Intent next(Activity activity, Class<? extends Activity> cls) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void categoriesLeadToTheirGoodsAndTheSearchIconToSearch() {
        // The static loading dialog is cleared, so one from an earlier test's activity is not
        // reused.
        ProgressDialogUtils.loadingDialog = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClassificationFragment tab = classifyTab(main);
        // The start that is already pending is discarded, so next() below sees only the one made
        // by the search icon.
        shadowOf(main).getNextStartedActivity();
        tab.getView().findViewById(R.id.search_iv).performClick();
        next(main, SearchActivity.class);

        ClassifyOneFragment one = fragment(ClassifyOneFragment.class, tab.getChildFragmentManager().getFragments());
        AdapterView<?> tops = one.getView().findViewById(R.id.lv_classify_one);
        // Four top-level categories are expected; tapping row 1 shows the second level in a child
        // fragment.
        TestSupport.waitFor(() -> tops.getCount() == 4);
        Ui.tapRow(tops, 1);
        ClassifyTwoFragment two = fragment(ClassifyTwoFragment.class, one.getChildFragmentManager().getFragments());
        RecyclerView leaves = two.getView().findViewById(R.id.recycler_view);
        tap(leaves, 1); // 数码 > 影音 > 耳机
        Intent next = next(main, ClassificationGoodsListActivity.class);
        // The leaf tapped maps to category id "201", passed as a string.
        assertEquals("201", next.getStringExtra("cate_id"));

        ClassificationGoodsListActivity list = Robolectric.buildActivity(ClassificationGoodsListActivity.class, next)
                .setup().get();
        RecyclerView goods = list.findViewById(R.id.rl_goods);
        // That category's goods list must hold exactly one item.
        TestSupport.waitFor(() -> goods.getAdapter().getItemCount() == 1);
    }

    @Test
    public void categoriesThatArriveWhileTheAppIsAwayAreThereOnReturn() throws Exception {
        ProgressDialogUtils.loadingDialog = null;
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        TestSupport.answered();
        // While network answers are delayed, the tab is opened, the looper runs for one second and
        // the app is paused and stopped. The category answers can therefore only arrive while the
        // screen is away.
        TestSupport.slowNetwork(() -> {
            main.findViewById(R.id.rb_classify).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            app.pause().stop();
            return null;
        });
        TestSupport.answered();
        // answered is called again and the app is brought back. The categories that arrived must
        // be listed, with the second-level fragment present.
        app.restart().resume();
        ClassificationFragment tab = fragment(ClassificationFragment.class, main.getSupportFragmentManager().getFragments());
        ClassifyOneFragment one = fragment(ClassifyOneFragment.class, tab.getChildFragmentManager().getFragments());
        AdapterView<?> tops = one.getView().findViewById(R.id.lv_classify_one);
        TestSupport.waitFor(() -> tops.getCount() == 4);
        // No assertion appears here because fragment() throws if the second-level fragment is
        // missing.
        fragment(ClassifyTwoFragment.class, one.getChildFragmentManager().getFragments());
    }

    @Test
    public void brandsByLetterOpenTheBrandPageToFollowAndSeeItsGoods() throws Exception {
        ProgressDialogUtils.loadingDialog = null;
        // Following a brand acts for this account, so the test logs in first.
        TestSupport.login("13700070021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClassificationFragment tab = classifyTab(main);
        BrandFragment brands = fragment(BrandFragment.class, tab.getChildFragmentManager().getFragments());
        RecyclerView letters = brands.getView().findViewById(R.id.recycler_types);
        RecyclerView rows = brands.getView().findViewById(R.id.recycler_brand);
        // Five letter entries are expected before the brand rows are tapped.
        TestSupport.waitFor(() -> letters.getAdapter().getItemCount() == 5);
        shadowOf(main).getNextStartedActivity();
        tap(rows, 3); // A 安果, B 邦声
        Intent next = next(main, SelectionBigNamesActivity.class);
        // The brand tapped at position 3 has brand id 2.
        assertEquals(2, next.getIntExtra("brand_id", 0));

        SelectionBigNamesActivity brand = Robolectric.buildActivity(SelectionBigNamesActivity.class, next).setup().get();
        TextView follow = brand.findViewById(R.id.tv_add_follow);
        TestSupport.waitFor(() -> "邦声".equals(((TextView) brand.findViewById(R.id.tv_name)).getText().toString()));
        // The label before following is recorded, so the unfollow step can check that the label
        // returns to it.
        String unfollowed = follow.getText().toString();
        TestSupport.pause();
        follow.performClick();
        TestSupport.waitFor(() -> follow.getText().toString().equals(brand.getString(R.string.followed)));
        // After following, the followed-brands screen lists exactly this brand.
        assertEquals("邦声", concernedBrands());

        AdapterView<?> goods = fragment(SelectionBigNamesFragment.class, brand.getSupportFragmentManager().getFragments())
                .getView().findViewById(R.id.gv_goods_list);
        TestSupport.waitFor(() -> goods.getCount() > 0);
        Ui.tapRow(goods, 0);
        // The brand's goods grid opens goods details with a non-zero goodsId.
        assertNotEquals(0, next(brand, GoodsDetailsActivity.class).getIntExtra("goodsId", 0));

        // Queued work from the goods tap runs first, so the second click on the follow button acts
        // on a settled screen.
        ShadowLooper.idleMainLooper();
        TestSupport.pause();
        follow.performClick();
        TestSupport.waitFor(() -> follow.getText().toString().equals(unfollowed));
        // After unfollowing, the followed-brands screen lists no brand names.
        assertEquals("", concernedBrands());
    }

    /** The brand names MyConcernedBrandsActivity lists, joined. */
    private static String concernedBrands() {
        // A new followed-brands screen is built for each call, so it reloads from the server each
        // time.
        MyConcernedBrandsActivity mine = Robolectric.buildActivity(MyConcernedBrandsActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        TestSupport.settle();
        StringBuilder names = new StringBuilder();
        SimpleRecyclerAdapter<SortItem> rows = (SimpleRecyclerAdapter<SortItem>) list.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Only items with viewType 0 add their name; items of any other viewType add nothing,
            // so the result is just the brand names run together.
            names.append(rows.getItem(i).viewType == 0 ? rows.getItem(i).name : "");
        }
        return names.toString();
    }
}
