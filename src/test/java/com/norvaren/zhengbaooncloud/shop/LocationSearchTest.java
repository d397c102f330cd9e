package com.norvaren.zhengbaooncloud.shop;

import android.content.Intent;
import android.widget.EditText;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.ui.activity.LocationSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.norvaren.zhengbaooncloud.shop.ShopSteps.click;
import static org.junit.Assert.assertTrue;

/** AMap's servers can't be reached here: the searches go out and no place comes back. */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchTest {

    @Test
    public void searchesGoOutAndCancelCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationSearchActivity.class)
                .putExtra("city", "深圳市").putExtra("tag", 1);
        LocationSearchActivity a = Robolectric.buildActivity(LocationSearchActivity.class, intent).setup().get();
        EditText search = a.findViewById(R.id.et_search);
        search.setText("科技园");
        TestSupport.settle();
        search.setText("");
        TestSupport.settle();
        click(a.findViewById(R.id.tv_cancel));
        assertTrue(a.isFinishing());
    }
}
