// Part of the backend stand-in: what the app hands to the payment SDKs, for any kind of payment.
package backend;

import java.math.BigDecimal;
import java.util.Map;

import static backend.Reply.obj;

/**
 * Payment answers: {order_num, pay_data:{str}} where str is the Alipay order string (pay_type 1)
 * or the WeChat request fields (pay_type 2). The provider reports payment through
 * BackendServer.payOrder; nothing here marks anything paid unless the amount is zero.
 */
final class Payments {

    private Payments() {
    }

    static Map<String, Object> data(State s, String num, String total, String payType, String subject) {
        Object str;
        long now = System.currentTimeMillis() / 1000;
        if ("2".equals(payType)) {
            String nonce = s.hex(8);
            String prepay = "wx" + num;
            str = obj("appid", "wxstandin", "partnerid", "1900000109", "prepayid", prepay, "noncestr", nonce,
                    "timestamp", String.valueOf(now), "package", "Sign=WXPay",
                    "sign", BackendServer.md5(prepay + nonce + now).toUpperCase());
        } else {
            String biz = "{\"out_trade_no\":\"" + num + "\",\"total_amount\":\"" + total
                    + "\",\"subject\":\"" + s.seed.shopName + subject + "\"}";
            String unsigned = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&timestamp=" + now + "&version=1.0";
            str = unsigned + "&sign=" + BackendServer.md5(unsigned);
        }
        return obj("order_num", num, "total", total, "pay_data", obj("str", str));
    }

    /** The answer to a payable thing: paid at once when free, else the data for the SDK. */
    static Reply answer(State s, String num, String total, String payType, String subject) {
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw ApiError.refuse("请选择支付方式");
        }
        if (new BigDecimal(total).signum() == 0) {
            s.markPaid(num);
            return Reply.done("支付成功");
        }
        return Reply.ok(data(s, num, total, payType, subject));
    }
}
