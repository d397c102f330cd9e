package com.norvaren.zhengbaooncloud.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;
import com.norvaren.zhengbaooncloud.bean.OrderListBean;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;

import com.lzy.imagepicker.ui.ImageGridActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import static org.robolectric.Shadows.shadowOf;

/**
 * Orders as the app makes them: a logged-in user adds an address and buys goods through the
 * app's DataService (the calls AddAddressActivity and SubmitOrderActivity make); the warehouse
 * and the payment provider move them on through TestApp.server.
 */
public final class Shop {

    private Shop() {
    }

    static Map<String, String> params(String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return p;
    }

    /** Logs the phone in and gives it a default address. */
    public static void customer(String phone) throws Exception {
        TestSupport.login(phone);
        TestSupport.api().AddAddress(TestSupport.signed(params("name", "张三", "mobile", "13800000000", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "detail", "文三路1号", "is_default", "1"))).execute();
    }

    /** Buys one piece of goods 1 now (unpaid, Alipay); answers the new order's number. */
    public static String order(String phone) throws Exception {
        String address = TestSupport.api().AddressList(TestSupport.signed(params())).execute().body().getData().get(0).getId();
        TestSupport.api().buyNowSettlement(TestSupport.signed(params("good_id", "1", "attr", "1", "num", "1", "is_porert", "0",
                "address_id", address, "pay_type", "1"))).execute();
        return TestApp.server.orders(phone).keySet().iterator().next();
    }

    /** An order paid, shipped and, when received, confirmed by the user (status 4). */
    static String received(String phone, boolean received) throws Exception {
        String num = order(phone);
        TestApp.server.payOrder(num);
        TestApp.server.shipOrder(num);
        if (received) {
            TestSupport.api().OrderComplete(TestSupport.signed(params("id", "" + bean(num).getId()))).execute();
        }
        return num;
    }

    /** The order as MyOrderList lists it. */
    static OrderListBean bean(String orderNum) throws Exception {
        BaseJson<List<OrderListBean>> answer = TestSupport.api().MyOrderList(TestSupport.signed(params("status", "0", "page", "1"))).execute().body();
        for (OrderListBean b : answer.getData()) {
            if (b.getOrder_num().equals(orderNum)) {
                return b;
            }
        }
        throw new AssertionError("no order " + orderNum);
    }

    /** The order's goods as GetGoodsList lists them. */
    static List<GoodsListBean> goods(String orderNum) throws Exception {
        return TestSupport.api().GetGoodsList(TestSupport.signed(params("order_num", orderNum))).execute().body().getData();
    }

    /** Taps a view; ButterKnife's click listeners take the next tap once the main looper has run. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user taps the grid's add cell, ticks the first photo of the device in the image picker
     * and taps 完成; the result goes back to the host screen, which uploads it.
     */
    public static void pickPhoto(Activity host, GridView grid) throws Exception {
        choosePhoto(host, grid);
        TestSupport.answered();
    }

    /** As pickPhoto, but returns once the host screen has the photo, not waiting for its upload. */
    public static void choosePhoto(Activity host, GridView grid) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (InputStream in = Shop.class.getResourceAsStream("/image.png")) {
            Files.copy(in, new File(dir, "photo.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int add = grid.getAdapter().getCount() - 1;
        TestSupport.pause();
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        ((TextView) bar.getChildAt(2)).performClick();
        shadowOf(host).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
