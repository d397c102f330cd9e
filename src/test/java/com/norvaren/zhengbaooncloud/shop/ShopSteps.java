package com.norvaren.zhengbaooncloud.shop;

import android.view.View;

import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;


import java.util.HashMap;
import java.util.Map;

/** Steps the shop tests share: the logged-in user's own calls for the state a test starts from. */
final class ShopSteps {

    private ShopSteps() {
    }

    static void click(View v) {
        v.performClick();
        TestSupport.settle();
    }

    /** The user puts goods in the cart, as the details sheet does. */
    static void addToCart(int goodsId, String attr, int num) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("good_id", String.valueOf(goodsId));
        p.put("attr", attr);
        p.put("num", String.valueOf(num));
        check(TestSupport.api().addShopCart(TestSupport.signed(p)).execute().body());
    }

    /** The user saves an address, as AddAddressActivity does. */
    static void addAddress(String name, int isDefault) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("name", name);
        p.put("id_card", "11010519491231002X");
        p.put("mobile", "13912345678");
        p.put("province", "浙江省");
        p.put("city", "杭州市");
        p.put("district", "西湖区");
        p.put("detail", "文三路1号");
        p.put("is_default", String.valueOf(isDefault));
        check(TestSupport.api().AddAddress(TestSupport.signed(p)).execute().body());
    }

    /** The user takes a coupon of a goods, as the coupon dialog does. */
    static void receiveCoupon(int couponId) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("coupon_id", String.valueOf(couponId));
        check(TestSupport.api().receiveCoupon(TestSupport.signed(p)).execute().body());
    }

    /** The user confirms receipt of a shipped order and reviews its goods. */
    static void confirmAndReview(String orderNum, int goodsId, String content) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("id", orderNum);
        check(TestSupport.api().OrderComplete(TestSupport.signed(p)).execute().body());
        p = new HashMap<>();
        p.put("order_id", orderNum);
        p.put("goods_id", String.valueOf(goodsId));
        p.put("level", "4");
        p.put("content", content);
        p.put("base64img", "");
        check(TestSupport.api().OrderEvaluate(TestSupport.signed(p)).execute().body());
    }

    private static void check(BaseJson answer) {
        if (answer == null || answer.getCode() != Constants.SUCCESS) {
            throw new AssertionError("refused: " + (answer == null ? null : answer.getMsg()));
        }
    }

}
