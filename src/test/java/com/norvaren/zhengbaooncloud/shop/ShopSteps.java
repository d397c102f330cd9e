package com.norvaren.zhengbaooncloud.shop;

import android.content.Context;
import android.view.View;

import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;

import org.robolectric.RuntimeEnvironment;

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
        Map<String, String> p = user();
        p.put("good_id", String.valueOf(goodsId));
        p.put("attr", attr);
        p.put("num", String.valueOf(num));
        check(api().addShopCart(signed(p)).execute().body());
    }

    /** The user saves an address, as AddAddressActivity does. */
    static void addAddress(String name, int isDefault) throws Exception {
        Map<String, String> p = user();
        p.put("name", name);
        p.put("id_card", "11010519491231002X");
        p.put("mobile", "13912345678");
        p.put("province", "浙江省");
        p.put("city", "杭州市");
        p.put("district", "西湖区");
        p.put("detail", "文三路1号");
        p.put("is_default", String.valueOf(isDefault));
        check(api().AddAddress(signed(p)).execute().body());
    }

    /** The user takes a coupon of a goods, as the coupon dialog does. */
    static void receiveCoupon(int couponId) throws Exception {
        Map<String, String> p = user();
        p.put("coupon_id", String.valueOf(couponId));
        check(api().receiveCoupon(signed(p)).execute().body());
    }

    /** The user confirms receipt of a shipped order and reviews its goods. */
    static void confirmAndReview(String orderNum, int goodsId, String content) throws Exception {
        Map<String, String> p = user();
        p.put("id", orderNum);
        check(api().OrderComplete(signed(p)).execute().body());
        p = user();
        p.put("order_id", orderNum);
        p.put("goods_id", String.valueOf(goodsId));
        p.put("level", "4");
        p.put("content", content);
        p.put("base64img", "");
        check(api().OrderEvaluate(signed(p)).execute().body());
    }

    private static void check(BaseJson answer) {
        if (answer == null || answer.getCode() != Constants.SUCCESS) {
            throw new AssertionError("refused: " + (answer == null ? null : answer.getMsg()));
        }
    }

    private static DataService api() {
        return HttpService.getRetrofit().create(DataService.class);
    }

    private static Map<String, String> user() {
        Context c = RuntimeEnvironment.getApplication();
        Map<String, String> p = new HashMap<>();
        p.put("user_id", SharedPreferencesUtils.getString(c, "uid", ""));
        p.put("userToken", SharedPreferencesUtils.getString(c, "user_token", ""));
        p.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        return p;
    }

    private static Map<String, String> signed(Map<String, String> p) {
        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(p) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(p)));
        map.put("token", SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", ""));
        return map;
    }
}
