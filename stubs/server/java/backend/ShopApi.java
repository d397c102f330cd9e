// Part of the backend stand-in: cart, addresses, checkout and payment, orders, coupons and red packets.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

/** Endpoints of the cart, checkout, order and wallet-of-coupons screens. */
final class ShopApi {

    /** Postage of an order holding any goods that is not post-free. */
    static final BigDecimal POSTAGE = new BigDecimal("8.00");
    /** Import tax rate of goods marked is_tax. */
    static final BigDecimal TAX = new BigDecimal("0.091");

    private final State s;

    ShopApi(State s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.signed("api/car/addInfo", this::addToCart);
        server.signed("api/car/indexInfo", this::cart);
        server.signed("api/car/deleteInfo", this::deleteFromCart);
        server.signed("api/car/changeNum", this::changeNum);
        server.signed("api/car/car_accounts", this::cartPreview);
        server.signed("api/car/car_buying", this::buyNowPreview);
        server.signed("api/car/car_submit", this::cartSubmit);
        server.signed("api/car/car_buying_submit", this::buyNowSubmit);
        server.signed("api/car/pay_do", this::pay);
        server.signed("api/car_zero/car_buying", this::zeroPreview);
        server.signed("api/car_zero/car_buying_submit", this::zeroSubmit);
        server.signed("api/car_zero/paycancel_callback", this::zeroPayCancel);
        server.signed("api/user/address_list", this::addresses);
        server.signed("api/address/address_add", this::addAddress);
        server.signed("api/address/address_edit", this::editAddress);
        server.signed("api/address/address_defaule", this::defaultAddress);
        server.signed("api/user/address_del", this::deleteAddress);
        server.signed("api/order/index", this::orders);
        server.signed("api/order/detail", this::orderDetail);
        server.signed("api/order/order_cancel", this::cancelOrder);
        server.signed("api/order/order_del", this::deleteOrder);
        server.signed("api/order/order_confirm", this::confirmOrder);
        server.signed("api/order/get_order_goods", this::orderGoods);
        server.signed("api/order/comment_add", this::evaluate);
        server.signed("api/order/warehouse_address", this::warehouse);
        server.signed("api/order/order_aftersale", this::applyAfterSale);
        server.signed("api/order/ordergoods_after", this::afterSales);
        server.signed("api/order/return_money", this::refundUnshipped);
        server.signed("api/user/user_coupons", this::coupons);
        server.signed("api/user/couponsred_user", this::redPackets);
    }

    // ---- cart ----

    private Reply addToCart(Req r) {
        State.User u = r.user();
        State.Goods g = s.goods(r.needNum("good_id"));
        State.Sku sku = s.sku(g, r.str("attr"));
        int num = r.num("num", 1);
        if (num < 1) {
            throw ApiError.refuse("数量不正确");
        }
        State.CartLine line = null;
        for (State.CartLine l : s.cartOf(u)) {
            if (l.goods == g && l.sku == sku) {
                line = l;
            }
        }
        int want = num + (line == null ? 0 : line.num);
        if (want > s.stockOf(g, sku)) {
            throw ApiError.refuse("库存不足");
        }
        if (line == null) {
            line = new State.CartLine();
            line.id = s.newId();
            line.goods = g;
            line.sku = sku;
            s.cartOf(u).add(0, line);
        }
        line.num = want;
        return Reply.done("加入购物车成功");
    }

    /** The cart lines (10 a page) and, for an empty cart, goods the user may like. */
    private Reply cart(Req r) {
        State.User u = r.user();
        List<Object> car = new ArrayList<>();
        for (State.CartLine l : Reply.page(s.cartOf(u), r.page(), HomeApi.PAGE)) {
            car.add(obj("id", l.id, "num", l.num, "goods_id", l.goods.id, "attr_id", l.sku == null ? "" : l.sku.attr,
                    "goodStatus", 1, "stockStatus", s.stockOf(l.goods, l.sku) >= l.num ? 1 : 0,
                    "goodInfo", obj("id", l.goods.id, "title", l.goods.title, "price", State.priceOf(l.goods, l.sku),
                            "goods_image", s.img(l.sku == null ? l.goods.imgs.get(0) : l.sku.img),
                            "attr", State.attrText(l.goods, l.sku))));
        }
        List<Object> labels = new ArrayList<>();
        if (s.cartOf(u).isEmpty()) {
            String wanted = r.str("labels").isEmpty() ? u.labels : r.str("labels");
            for (State.Goods g : Reply.page(s.goodsForLabels(wanted), r.page(), HomeApi.PAGE)) {
                labels.add(s.summary(g));
            }
        }
        return Reply.ok(obj("car", car, "labels", labels));
    }

    private List<State.CartLine> cartLines(State.User u, String ids) {
        List<Integer> want = State.ints(ids);
        List<State.CartLine> out = new ArrayList<>();
        for (State.CartLine l : s.cartOf(u)) {
            if (want.contains(l.id)) {
                out.add(l);
            }
        }
        if (out.isEmpty() || out.size() != want.size()) {
            throw ApiError.refuse("购物车商品不存在");
        }
        return out;
    }

    private Reply deleteFromCart(Req r) {
        State.User u = r.user();
        s.cartOf(u).removeAll(cartLines(u, r.need("cid")));
        return Reply.done("删除成功");
    }

    /** type 1 adds one, type 2 takes one away. */
    private Reply changeNum(Req r) {
        State.User u = r.user();
        State.CartLine l = cartLines(u, r.need("cid")).get(0);
        int type = r.needNum("type");
        if (type == 1) {
            if (l.num + 1 > s.stockOf(l.goods, l.sku)) {
                throw ApiError.refuse("库存不足");
            }
            l.num++;
        } else if (type == 2) {
            if (l.num <= 1) {
                throw ApiError.refuse("商品数量不能少于1件");
            }
            l.num--;
        } else {
            throw new ApiError(BackendServer.REQUEST_MODE_ERROR, "参数type不合法");
        }
        return Reply.done("修改成功");
    }

    // ---- checkout ----

    /** What is being bought, before it becomes an order. */
    private static final class Basket {
        final List<State.OrderLine> lines = new ArrayList<>();
        final List<State.CartLine> fromCart = new ArrayList<>();
        boolean zero;
        State.ZeroTask zeroTask;
    }

    private Basket cartBasket(State.User u, String idstr) {
        Basket b = new Basket();
        for (State.CartLine l : cartLines(u, idstr)) {
            b.lines.add(line(l.goods, l.sku, l.num));
            b.fromCart.add(l);
        }
        return b;
    }

    private Basket buyNowBasket(Req r) {
        State.Goods g = s.goods(r.needNum("good_id"));
        int porert = r.num("is_porert", 0);
        if (porert == 1 || porert == 3) {
            return zeroBasket(r.user(), g, porert);
        }
        State.Sku sku = s.sku(g, r.str("attr"));
        int num = r.num("num", 1);
        if (num < 1) {
            throw ApiError.refuse("数量不正确");
        }
        Basket b = new Basket();
        b.lines.add(line(g, sku, num));
        return b;
    }

    /**
     * A zero-buy goods, one piece: is_porert 1 buys it at the price left after the friends' help,
     * 3 claims it free once the help is complete.
     */
    private Basket zeroBasket(State.User u, State.Goods g, int porert) {
        if (!g.zero) {
            throw ApiError.refuse("该商品不参加0元购");
        }
        State.ZeroTask t = s.zeroTask(u, g);
        int state = State.zeroState(t);
        if (state == 5) {
            throw ApiError.refuse("您已购买过该商品");
        }
        if (state == 6) {
            throw ApiError.refuse("活动已结束");
        }
        if (porert == 3 && state != 2) {
            throw ApiError.refuse("助力还未完成");
        }
        Basket b = new Basket();
        b.zero = true;
        b.zeroTask = t;
        State.OrderLine l = line(g, g.skus.isEmpty() ? null : g.skus.get(0), 1);
        l.price = State.fmt(State.zeroLeft(t));
        b.lines.add(l);
        return b;
    }

    private Basket zeroBasket(Req r) {
        return zeroBasket(r.user(), s.goods(r.needNum("goods_id")), r.num("is_porert", 3));
    }

    private State.OrderLine line(State.Goods g, State.Sku sku, int num) {
        if (num > s.stockOf(g, sku)) {
            throw ApiError.refuse(g.title + " 库存不足");
        }
        State.OrderLine l = new State.OrderLine();
        l.id = s.newId();
        l.goods = g;
        l.sku = sku;
        l.num = num;
        l.price = State.priceOf(g, sku);
        return l;
    }

    private static BigDecimal goodsMoney(Basket b) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.OrderLine l : b.lines) {
            sum = sum.add(State.money(l.price).multiply(BigDecimal.valueOf(l.num)));
        }
        return sum;
    }

    private static BigDecimal postage(Basket b) {
        for (State.OrderLine l : b.lines) {
            if (l.goods.is_mail.isEmpty()) {
                return POSTAGE;
            }
        }
        return BigDecimal.ZERO;
    }

    private static BigDecimal tax(Basket b) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.OrderLine l : b.lines) {
            if ("1".equals(l.goods.is_tax)) {
                sum = sum.add(State.money(l.price).multiply(BigDecimal.valueOf(l.num)).multiply(TAX));
            }
        }
        return sum;
    }

    private boolean couponFits(State.Held h, Basket b) {
        if (h.coupon == null || h.usedBy != null || h.until < System.currentTimeMillis() || b.zero) {
            return false;
        }
        BigDecimal base = BigDecimal.ZERO;
        for (State.OrderLine l : b.lines) {
            if (h.coupon.goods.isEmpty() || h.coupon.goods.contains(l.goods.id)) {
                base = base.add(State.money(l.price).multiply(BigDecimal.valueOf(l.num)));
            }
        }
        return base.signum() > 0 && base.compareTo(State.money(h.coupon.full)) >= 0;
    }

    private static boolean redFits(State.Held h) {
        return h.red != null && h.usedBy == null && h.until >= System.currentTimeMillis();
    }

    /** The checkout page: default address, lines, sums, usable coupons and red packets. */
    private Reply preview(State.User u, Basket b) {
        BigDecimal goods = goodsMoney(b);
        BigDecimal post = postage(b);
        BigDecimal tax = tax(b);
        List<Object> lines = new ArrayList<>();
        for (State.OrderLine l : b.lines) {
            lines.add(obj("goods_id", l.goods.id, "name", l.goods.title, "goods_name", l.goods.title,
                    "goods_image", s.img(l.sku == null ? l.goods.imgs.get(0) : l.sku.img), "price", l.price,
                    "car_attr_value", State.attrText(l.goods, l.sku), "car_num", l.num));
        }
        List<Object> coupons = new ArrayList<>();
        List<Object> reds = new ArrayList<>();
        for (State.Held h : s.heldOf(u)) {
            if (couponFits(h, b)) {
                coupons.add(s.couponJson(h));
            } else if (!b.zero && redFits(h)) {
                reds.add(s.redJson(h));
            }
        }
        List<State.Address> addrs = s.addressesOf(u);
        return Reply.ok(obj(
                "address_one", addrs.isEmpty() ? null : addressJson(addrs.get(0)),
                "goods_list", lines,
                "sum_price", State.fmt(goods), "sum_yunfei", State.fmt(post), "sum_tax", State.fmt(tax),
                "total", State.fmt(goods.add(post).add(tax)), "sum_lirun", "0.00", "cur_level_text", "普通用户",
                "coupons_list", coupons, "couponsred_list", reds));
    }

    private Reply cartPreview(Req r) {
        State.User u = r.user();
        return preview(u, cartBasket(u, r.need("idstr")));
    }

    private Reply buyNowPreview(Req r) {
        return preview(r.user(), buyNowBasket(r));
    }

    private Reply zeroPreview(Req r) {
        return preview(r.user(), zeroBasket(r));
    }

    /** Turns the basket into an unpaid order and answers the payment to make (or none when free). */
    private Reply submit(Req r, Basket b) {
        State.User u = r.user();
        State.Address address = null;
        for (State.Address a : s.addressesOf(u)) {
            if (String.valueOf(a.id).equals(r.str("address_id"))) {
                address = a;
            }
        }
        if (address == null) {
            throw ApiError.refuse("请选择收货地址");
        }
        String payType = r.str("pay_type").isEmpty() ? "1" : r.str("pay_type");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw ApiError.refuse("请选择支付方式");
        }
        State.Held coupon = heldById(u, r.num("couponsuser_id", 0));
        if (coupon != null && !couponFits(coupon, b)) {
            throw ApiError.refuse("优惠券不可用");
        }
        State.Held red = heldById(u, r.num("couponsreduser_id", 0));
        if (red != null && (b.zero || !redFits(red))) {
            throw ApiError.refuse("红包不可用");
        }
        BigDecimal goods = goodsMoney(b);
        BigDecimal sum = goods.add(postage(b)).add(tax(b));
        BigDecimal off = BigDecimal.ZERO;
        if (coupon != null) {
            off = off.add(State.money(coupon.coupon.money));
        }
        if (red != null) {
            off = off.add(State.money(red.red.money));
        }
        BigDecimal total = sum.subtract(off).max(BigDecimal.ZERO);

        State.Order o = new State.Order();
        o.id = s.newId();
        o.orderNum = "ZB" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.user = u;
        o.lines.addAll(b.lines);
        o.address = copy(address);
        o.coupon = coupon;
        o.red = red;
        o.goodsMoney = State.fmt(goods);
        o.postage = State.fmt(postage(b));
        o.tax = State.fmt(tax(b));
        o.discount = State.fmt(off);
        o.total = State.fmt(total);
        o.payType = payType;
        o.zero = b.zero;
        o.zeroTask = b.zeroTask;
        if (b.zeroTask != null) {
            b.zeroTask.orderNum = o.orderNum;
        }
        o.addTime = System.currentTimeMillis();
        for (State.OrderLine l : o.lines) {
            take(l, -l.num);
        }
        if (coupon != null) {
            coupon.usedBy = o.orderNum;
        }
        if (red != null) {
            red.usedBy = o.orderNum;
        }
        s.cartOf(u).removeAll(b.fromCart);
        s.orders.add(o);
        if (total.signum() == 0) {
            s.markPaid(o.orderNum);
            return Reply.done("支付成功");
        }
        return Reply.ok("下单成功", payment(o));
    }

    /** Stock of the line's sku (or goods) changes by delta. */
    private static void take(State.OrderLine l, int delta) {
        if (l.sku != null) {
            l.sku.stock += delta;
        }
        l.goods.sales -= delta;
    }

    private static State.Address copy(State.Address a) {
        State.Address c = new State.Address();
        c.id = a.id;
        c.name = a.name;
        c.idCard = a.idCard;
        c.mobile = a.mobile;
        c.province = a.province;
        c.city = a.city;
        c.district = a.district;
        c.detail = a.detail;
        return c;
    }

    private State.Held heldById(State.User u, int id) {
        if (id == 0) {
            return null;
        }
        for (State.Held h : s.heldOf(u)) {
            if (h.id == id) {
                return h;
            }
        }
        throw ApiError.refuse("优惠不存在");
    }

    private Map<String, Object> payment(State.Order o) {
        Map<String, Object> m = Payments.data(s, o.orderNum, o.total, o.payType, "订单");
        m.put("order_id", o.id);
        return m;
    }

    private Reply cartSubmit(Req r) {
        State.User u = r.user();
        return submit(r, cartBasket(u, r.need("idstr")));
    }

    private Reply buyNowSubmit(Req r) {
        r.user();
        return submit(r, buyNowBasket(r));
    }

    private Reply zeroSubmit(Req r) {
        r.user();
        return submit(r, zeroBasket(r));
    }

    /** Paying an unpaid order again (from the order list or details). */
    private Reply pay(Req r) {
        State.Order o = s.order(r.user(), r.need("order_num"));
        if (o.status != 1) {
            throw ApiError.refuse("订单状态已改变");
        }
        String payType = r.str("pay_type");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw ApiError.refuse("请选择支付方式");
        }
        o.payType = payType;
        return Reply.ok(payment(o));
    }

    /** A zero-buy payment was given up: the order is cancelled. */
    private Reply zeroPayCancel(Req r) {
        State.Order o = s.order(r.user(), r.need("order_num"));
        if (o.status == 1) {
            cancel(o);
        }
        return Reply.done("已取消");
    }

    // ---- addresses ----

    Map<String, Object> addressJson(State.Address a) {
        return obj("id", a.id, "name", a.name, "id_card", a.idCard, "mobile", a.mobile, "province", a.province,
                "city", a.city, "district", a.district, "detail", a.detail, "is_default", a.isDefault ? 1 : 0);
    }

    private Reply addresses(Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Address a : s.addressesOf(r.user())) {
            out.add(addressJson(a));
        }
        return Reply.ok(out);
    }

    private void fill(State.Address a, Req r) {
        a.name = r.need("name").trim();
        a.mobile = r.need("mobile").trim();
        if (!a.mobile.matches("1\\d{10}")) {
            throw ApiError.refuse("手机号格式不正确");
        }
        a.idCard = r.str("id_card").trim();
        a.province = r.need("province");
        a.city = r.need("city");
        a.district = r.str("district");
        a.detail = r.need("detail").trim();
    }

    private void makeDefault(State.User u, State.Address a) {
        for (State.Address o : s.addressesOf(u)) {
            o.isDefault = o == a;
        }
    }

    private Reply addAddress(Req r) {
        State.User u = r.user();
        State.Address a = new State.Address();
        fill(a, r);
        a.id = s.newId();
        s.addressesOf(u).add(a);
        if (r.num("is_default", 0) == 1 || s.addressesOf(u).size() == 1) {
            makeDefault(u, a);
        }
        return Reply.done("添加成功");
    }

    private State.Address address(State.User u, Req r) {
        int id = r.needNum("id");
        for (State.Address a : s.addressesOf(u)) {
            if (a.id == id) {
                return a;
            }
        }
        throw ApiError.refuse("地址不存在");
    }

    private Reply editAddress(Req r) {
        State.User u = r.user();
        State.Address a = address(u, r);
        fill(a, r);
        if (r.num("is_default", 0) == 1) {
            makeDefault(u, a);
        } else {
            a.isDefault = false;
        }
        return Reply.done("修改成功");
    }

    private Reply defaultAddress(Req r) {
        State.User u = r.user();
        State.Address a = address(u, r);
        if (r.num("is_default", 1) == 1) {
            makeDefault(u, a);
        } else {
            a.isDefault = false;
        }
        return Reply.done("设置成功");
    }

    private Reply deleteAddress(Req r) {
        State.User u = r.user();
        State.Address a = address(u, r);
        s.addressesOf(u).remove(a);
        if (a.isDefault && !s.addressesOf(u).isEmpty()) {
            makeDefault(u, s.addressesOf(u).get(0));
        }
        return Reply.done("删除成功");
    }

    // ---- orders ----

    static String statusText(int status) {
        switch (status) {
            case 0:
                return "已取消";
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            case 4:
                return "待评价";
            default:
                return "已完成";
        }
    }

    List<Object> linesJson(State.Order o) {
        List<Object> out = new ArrayList<>();
        for (State.OrderLine l : o.lines) {
            out.add(obj("id", l.id, "order_id", o.id, "goods_id", l.goods.id, "goods_name", l.goods.title,
                    "name", l.goods.title, "goods_image", s.img(l.sku == null ? l.goods.imgs.get(0) : l.sku.img),
                    "goods_price", l.price, "price", l.price, "goods_num", l.num, "num", l.num,
                    "attr", State.attrText(l.goods, l.sku), "is_comment", l.evaluated ? 1 : 0,
                    "after_sales", l.afterSale == null ? 0 : 1, "status", o.status));
        }
        return out;
    }

    Map<String, Object> orderJson(State.Order o) {
        int n = 0;
        for (State.OrderLine l : o.lines) {
            n += l.num;
        }
        State.Address a = o.address;
        return obj("id", o.id, "order_num", o.orderNum, "status", o.status, "cur_status", statusText(o.status),
                "goods_sum_num", n, "goods_price", o.goodsMoney, "actual_price", o.total, "freight", o.postage,
                "tax_price", o.tax, "couponsred_sub_price", o.discount, "user_yh_money", "0.00",
                "is_pay", o.status >= 2 ? 1 : 0, "is_send", o.status >= 3 ? 1 : 0,
                "is_confirm", o.status >= 4 ? 1 : 0, "is_comment", o.status >= 5 ? 1 : 0,
                "apply_del", o.status == 0 ? 1 : 0, "is_porert", o.zero ? 3 : 0,
                "name", a.name, "phone", a.mobile, "address", a.province + a.city + a.district + a.detail,
                "createtime", State.date(o.addTime), "pay_time", State.date(o.payTime),
                "pay_type_text", "2".equals(o.payType) ? "微信支付" : "支付宝支付",
                "express", o.status >= 3 ? "顺丰速运" : "", "express_no", o.expressNo,
                "goods", linesJson(o));
    }

    /** status 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to evaluate; 10 a page. */
    private Reply orders(Req r) {
        State.User u = r.user();
        int status = r.num("status", 0);
        List<Object> out = new ArrayList<>();
        for (State.Order o : s.ordersOf(u)) {
            if (status == 0 || o.status == status) {
                out.add(orderJson(o));
            }
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    List<Object> tracking(State.Order o) {
        List<Object> out = new ArrayList<>();
        if (o.doneTime != 0) {
            out.add(obj("status", "已签收", "time", State.date(o.doneTime)));
        }
        if (o.shipTime != 0) {
            out.add(obj("status", "已发货，快递单号" + o.expressNo, "time", State.date(o.shipTime)));
        }
        return out;
    }

    private Reply orderDetail(Req r) {
        State.Order o = s.order(r.user(), r.need("id"));
        return Reply.ok(obj("info", orderJson(o), "express_no_list", tracking(o)));
    }

    private void cancel(State.Order o) {
        o.status = 0;
        for (State.OrderLine l : o.lines) {
            take(l, l.num);
        }
        if (o.coupon != null) {
            o.coupon.usedBy = null;
        }
        if (o.red != null) {
            o.red.usedBy = null;
        }
        if (o.zeroTask != null) {
            o.zeroTask.orderNum = null;
        }
    }

    private Reply cancelOrder(Req r) {
        State.Order o = s.order(r.user(), r.need("id"));
        if (o.status != 1) {
            throw ApiError.refuse("只有待付款的订单可以取消");
        }
        cancel(o);
        return Reply.done("订单已取消");
    }

    private Reply deleteOrder(Req r) {
        State.Order o = s.order(r.user(), r.need("order_id"));
        if (o.status != 0 && o.status != 5) {
            throw ApiError.refuse("该订单不能删除");
        }
        o.deleted = true;
        return Reply.done("删除成功");
    }

    private Reply confirmOrder(Req r) {
        State.Order o = s.order(r.user(), r.need("id"));
        if (o.status != 3) {
            throw ApiError.refuse("订单还未发货");
        }
        o.status = 4;
        o.doneTime = System.currentTimeMillis();
        return Reply.done("确认收货成功");
    }

    private Reply orderGoods(Req r) {
        return Reply.ok(linesJson(s.order(r.user(), r.need("order_num"))));
    }

    /** Review of one goods of a received order; images are uploaded paths joined by ",". */
    private Reply evaluate(Req r) {
        State.User u = r.user();
        State.Order o = s.order(u, r.need("order_id"));
        if (o.status != 4) {
            throw ApiError.refuse("该订单不能评价");
        }
        int goodsId = r.needNum("goods_id");
        State.OrderLine line = null;
        for (State.OrderLine l : o.lines) {
            if (l.goods.id == goodsId && !l.evaluated) {
                line = l;
            }
        }
        if (line == null) {
            throw ApiError.refuse("该商品已评价");
        }
        int level = r.num("level", 5);
        if (level < 1 || level > 5) {
            throw ApiError.refuse("请选择评分");
        }
        String content = r.need("content").trim();
        State.Evaluation e = new State.Evaluation();
        e.id = s.newId();
        e.user = u;
        e.goods = line.goods;
        e.level = String.valueOf(level);
        e.content = content;
        e.time = System.currentTimeMillis();
        for (String p : r.str("base64img").split(",")) {
            if (!p.trim().isEmpty()) {
                e.images.add(p.trim());
            }
        }
        s.evaluations.add(e);
        line.evaluated = true;
        boolean all = true;
        for (State.OrderLine l : o.lines) {
            all &= l.evaluated;
        }
        if (all) {
            o.status = 5;
        }
        s.addScore(u, 10, "评价商品");
        return Reply.done("评价成功");
    }

    // ---- after-sale ----

    private State.OrderLine orderLine(State.User u, int lineId) {
        for (State.Order o : s.ordersOf(u)) {
            for (State.OrderLine l : o.lines) {
                if (l.id == lineId) {
                    return l;
                }
            }
        }
        throw ApiError.refuse("订单商品不存在");
    }

    /** Where returned goods go, with the reasons to pick from. */
    private Reply warehouse(Req r) {
        orderLine(r.user(), r.needNum("order_goods_id"));
        Map<String, String> w = s.seed.warehouse;
        List<Object> reasons = new ArrayList<>();
        for (String why : s.seed.refundReasons) {
            reasons.add(obj("name", why));
        }
        return Reply.ok(obj("username", w.get("username"), "phone", w.get("phone"), "address", w.get("address"),
                "reason", reasons));
    }

    /**
     * type 1 refund, 2 return and refund (order_id: the whole order), 3 exchange (order_goods_id:
     * one line). The shop answers later (BackendServer.answerAfterSale).
     */
    private Reply applyAfterSale(Req r) {
        State.User u = r.user();
        String type = r.need("type");
        List<State.OrderLine> lines = new ArrayList<>();
        State.Order order = null;
        if (!r.str("order_goods_id").isEmpty()) {
            State.OrderLine l = orderLine(u, r.needNum("order_goods_id"));
            lines.add(l);
            for (State.Order o : s.ordersOf(u)) {
                if (o.lines.contains(l)) {
                    order = o;
                }
            }
        } else {
            order = s.order(u, r.need("order_id"));
            lines.addAll(order.lines);
        }
        if (order.status < 2) {
            throw ApiError.refuse("订单未支付，不能申请售后");
        }
        if (r.str("why").isEmpty()) {
            throw ApiError.refuse("请选择原因");
        }
        int num = r.num("num", 1);
        for (State.OrderLine l : lines) {
            if (l.afterSale != null && l.afterSale.status != 2) {
                throw ApiError.refuse("该商品已申请售后");
            }
        }
        for (State.OrderLine l : lines) {
            State.AfterSale a = new State.AfterSale();
            a.id = s.newId();
            a.line = l;
            a.order = order;
            a.type = type;
            a.num = lines.size() == 1 ? Math.max(1, Math.min(num, l.num)) : l.num;
            a.goodsState = r.str("goods_state");
            a.why = r.str("why");
            a.note = r.str("note");
            for (String p : r.str("images").split(",")) {
                if (!p.trim().isEmpty()) {
                    a.images.add(p.trim());
                }
            }
            a.time = System.currentTimeMillis();
            l.afterSale = a;
            s.afterSales.add(a);
        }
        return Reply.done("申请已提交，请等待审核");
    }

    /** A paid order not shipped yet is cancelled and its money goes back to the balance. */
    private Reply refundUnshipped(Req r) {
        State.User u = r.user();
        State.Order o = s.order(u, r.str("order_num").isEmpty() ? r.need("id") : r.str("order_num"));
        if (o.status != 2) {
            throw ApiError.refuse("该订单不能退款");
        }
        cancel(o);
        s.addBalance(u, State.money(o.total), "订单退款");
        return Reply.done("退款成功");
    }

    static String afterSaleText(State.AfterSale a) {
        String kind = "3".equals(a.type) ? "换货" : "2".equals(a.type) ? "退货退款" : "退款";
        switch (a.status) {
            case 0:
                return kind + "审核中";
            case 1:
                return kind + "已同意";
            case 2:
                return kind + "已拒绝";
            default:
                return kind + "已完成";
        }
    }

    private Reply afterSales(Req r) {
        State.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (int i = s.afterSales.size() - 1; i >= 0; i--) {
            State.AfterSale a = s.afterSales.get(i);
            if (a.order.user != u) {
                continue;
            }
            State.OrderLine l = a.line;
            String img = s.img(l.sku == null ? l.goods.imgs.get(0) : l.sku.img);
            String money = State.fmt(State.money(l.price).multiply(BigDecimal.valueOf(a.num)));
            out.add(obj("id", a.id, "type", Integer.parseInt(a.type), "status", a.status, "status_text", afterSaleText(a),
                    "order_num", a.order.orderNum, "goods_name", l.goods.title, "goods_image", img,
                    "attr", State.attrText(l.goods, l.sku), "price", money, "why", a.why, "note", a.note,
                    "num", String.valueOf(a.num), "createtime", State.date(a.time), "updatetime", State.date(a.time),
                    "goodInfo", java.util.Collections.singletonList(obj("goods_name", l.goods.title, "goods_image", img,
                            "goods_price", l.price, "attr", State.attrText(l.goods, l.sku), "goods_num", a.num))));
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    // ---- coupons and red packets ----

    /** Unused coupons still valid, 10 a page. */
    private Reply coupons(Req r) {
        List<Object> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (State.Held h : s.heldOf(r.user())) {
            if (h.coupon != null && h.usedBy == null && h.until >= now) {
                out.add(s.couponJson(h));
            }
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    private Reply redPackets(Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Held h : s.heldOf(r.user())) {
            if (redFits(h)) {
                out.add(s.redJson(h));
            }
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }
}
