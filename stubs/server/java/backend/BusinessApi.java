// Part of the backend stand-in: merchant application, binding to a merchant, distribution, team and earnings.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

/**
 * Endpoints of the merchant and team screens. A user's fans are the users who came through their
 * QR code (fid); the referrer earns State.PROFIT_RATE of each fan order, computed from the orders.
 */
final class BusinessApi {

    private final State s;

    BusinessApi(State s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.signed("api/store/apply_before", this::applyState);
        server.signed("api/store/getStoreInfo", this::applyData);
        server.signed("api/store/apply_submit", this::apply);
        server.signed("api/store/buy_pay", this::payFee);
        server.signed("api/user/checkBusiness", this::checkBind);
        server.signed("api/user/bindBusiness", this::bind);
        server.signed("api/retail/goodslist", this::distributorGoods);
        server.signed("api/user/user_fenxiao", this::profits);
        server.signed("api/user/user_sahngjai", this::profits);
        server.signed("api/user/user_sahngjai_doing", this::pendingProfits);
        server.signed("api/user/user_shichang", this::market);
        server.signed("api/business/myTeamInfo", this::team);
        server.signed("api/business/userDetalis", this::member);
        server.signed("api/business/myAssets", this::assets);
        server.signed("api/business/indexInfo", this::centre);
        server.signed("api/business/orderDetalis", this::teamOrders);
        server.signed("api/user/user_fenxiaoteam", this::teamCards);
        server.signed("api/user/user_shangjiateam", this::teamCards);
    }

    // ---- merchant application ----

    private Map<String, Object> applyJson(State.User u) {
        State.StoreApply a = u.store;
        List<Object> active = new ArrayList<>();
        for (State.Banner b : s.seed.store.active) {
            active.add(obj("title", b.title == null ? "" : b.title, "image", s.img(b.image)));
        }
        String mess = a == null ? "提交资料，审核通过后支付服务费即可开通"
                : "0".equals(a.status) ? "资料审核中，请耐心等待"
                : "3".equals(a.status) ? "审核未通过：" + a.refuseReason
                : "2".equals(a.status) ? "审核已通过，请支付服务费" : "已开通";
        return obj("id", a == null ? "0" : String.valueOf(a.id), "status", a == null ? "-1" : a.status,
                "store_mess", mess, "store_class", obj("price", s.seed.store.price, "rules", s.seed.store.rules),
                "active", active);
    }

    private Reply applyState(Req r) {
        return Reply.ok(applyJson(r.user()));
    }

    private Reply applyData(Req r) {
        State.User u = r.user();
        if (u.store == null || !String.valueOf(u.store.id).equals(r.str("s_id"))) {
            throw ApiError.refuse("申请不存在");
        }
        Map<String, Object> m = new java.util.LinkedHashMap<>(u.store.fields);
        m.put("refuse_reason", u.store.refuseReason);
        return Reply.ok(m);
    }

    static final String[] APPLY_FIELDS = {"name", "mobile", "wx_number", "vocation", "store_name", "apply_reason",
            "id_photo_just", "id_photo_back", "license_photo", "store_address"};

    private Reply apply(Req r) {
        State.User u = r.user();
        if (u.store != null && !"3".equals(u.store.status)) {
            throw ApiError.refuse("已提交过申请");
        }
        for (String f : new String[]{"name", "mobile", "store_name", "id_photo_just", "id_photo_back"}) {
            if (r.str(f).trim().isEmpty()) {
                throw ApiError.refuse("请完善申请资料");
            }
        }
        State.StoreApply a = u.store == null ? new State.StoreApply() : u.store;
        if (a.id == 0) {
            a.id = s.newId();
        }
        a.status = "0";
        a.refuseReason = "";
        a.time = System.currentTimeMillis();
        for (String f : APPLY_FIELDS) {
            a.fields.put(f, r.str(f).trim());
        }
        u.store = a;
        return Reply.ok("提交成功", applyJson(u));
    }

    private Reply payFee(Req r) {
        State.User u = r.user();
        if (u.store == null || !String.valueOf(u.store.id).equals(r.str("id")) || !"2".equals(u.store.status)) {
            throw ApiError.refuse("申请状态不正确");
        }
        State.Held red = null;
        for (State.Held h : s.heldOf(u)) {
            if (String.valueOf(h.id).equals(r.str("couponsreduser_id")) && h.red != null && h.usedBy == null) {
                red = h;
            }
        }
        BigDecimal total = State.money(s.seed.store.price)
                .subtract(red == null ? BigDecimal.ZERO : State.money(red.red.money)).max(BigDecimal.ZERO);
        State.StoreApply a = u.store;
        String num = s.otherPayment("ST", red, () -> {
            a.status = "1";
            s.notify(u, "商家开通成功", "您的店铺" + a.fields.get("store_name") + "已开通");
        });
        return Payments.answer(s, num, State.fmt(total), r.str("pay_type"), "商家服务费");
    }

    // ---- binding to a merchant ----

    private State.User merchant(Req r) {
        State.User m = s.referrer(r.need("fid"), r.user());
        if (m == null) {
            throw ApiError.refuse("商家不存在");
        }
        return m;
    }

    private static String shopName(State.User m) {
        return m.store != null && m.store.fields.get("store_name") != null ? m.store.fields.get("store_name")
                : m.nickname.isEmpty() ? m.phone : m.nickname;
    }

    /** 200 with the question when binding is possible; otherwise why not. */
    private Reply checkBind(Req r) {
        State.User u = r.user();
        State.User m = merchant(r);
        if (u.fid == m.id) {
            throw ApiError.refuse("您已绑定该商家");
        }
        if (u.fid != 0) {
            throw ApiError.refuse("您已绑定其他商家");
        }
        return Reply.done("是否绑定商家“" + shopName(m) + "”？");
    }

    private Reply bind(Req r) {
        State.User u = r.user();
        State.User m = merchant(r);
        if (u.fid != 0) {
            throw ApiError.refuse(u.fid == m.id ? "您已绑定该商家" : "您已绑定其他商家");
        }
        u.fid = m.id;
        return Reply.done("绑定成功");
    }

    // ---- earnings ----

    private static String name(State.User u) {
        return u.nickname.isEmpty() ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.nickname;
    }

    private static String firstTitle(State.Order o) {
        return o.lines.isEmpty() ? "" : o.lines.get(0).goods.title;
    }

    private List<Object> profitList(State.User u, boolean pending) {
        List<Object> out = new ArrayList<>();
        for (State.Order o : s.fanOrders(u, 1)) {
            boolean settled = o.status >= 4;
            boolean counts = o.status >= 2 && (pending ? !settled : settled);
            if (counts) {
                out.add(obj("user_name", name(o.user), "goods_price", o.total, "price", o.total,
                        "profits_price", State.profitOf(o), "goods_title", firstTitle(o), "order_num", o.orderNum,
                        "createtime", State.date(o.addTime)));
            }
        }
        return out;
    }

    private Reply profits(Req r) {
        return Reply.ok(Reply.page(profitList(r.user(), false), r.page(), HomeApi.PAGE));
    }

    private Reply pendingProfits(Req r) {
        return Reply.ok(Reply.page(profitList(r.user(), true), r.page(), HomeApi.PAGE));
    }

    private Reply market(Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Order o : s.fanOrders(r.user(), 1)) {
            if (o.status >= 2) {
                out.add(obj("profits_id", String.valueOf(o.id), "user_id", String.valueOf(o.user.id),
                        "goods_title", firstTitle(o), "profits_price", State.profitOf(o)));
            }
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    private Reply distributorGoods(Req r) {
        State.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (State.Goods g : s.seed.goods) {
            Map<String, Object> m = s.summary(g);
            m.put("profit", State.fmt(State.money(g.price).multiply(State.PROFIT_RATE)));
            list.add(m);
        }
        BigDecimal earned = s.fanProfit(u, o -> o.status >= 2);
        List<Object> mess = new ArrayList<>();
        mess.add("好友通过您的分享下单，您可获得订单金额" + State.PROFIT_RATE.movePointRight(2).intValue() + "%的返利");
        return Reply.ok(obj("mess", mess, "porert_money", "0.00", "distributor_money", State.fmt(earned),
                "list", Reply.page(list, r.page(), HomeApi.PAGE)));
    }

    /** Sum of profits of fan orders in [from, now), and how many there are. */
    private Object[] window(State.User u, long from, boolean settled) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (State.Order o : s.fanOrders(u, 1)) {
            if (o.status >= 2 && o.payTime >= from && (settled == (o.status >= 4))) {
                sum = sum.add(State.money(State.profitOf(o)));
                n++;
            }
        }
        return new Object[]{State.fmt(sum), String.valueOf(n)};
    }

    private static long startOf(int field, int back) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        } else if (field == Calendar.WEEK_OF_YEAR) {
            c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        }
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c.getTimeInMillis();
    }

    private Map<String, Object> periods(State.User u, boolean settled) {
        Object[] today = window(u, startOf(Calendar.DAY_OF_MONTH, 0), settled);
        Object[] yesterdayOn = window(u, startOf(Calendar.DAY_OF_MONTH, 1), settled);
        Object[] week = window(u, startOf(Calendar.WEEK_OF_YEAR, 0), settled);
        Object[] month = window(u, startOf(Calendar.MONTH, 0), settled);
        String yesterday = State.fmt(State.money((String) yesterdayOn[0]).subtract(State.money((String) today[0])));
        int yesterdayN = Integer.parseInt((String) yesterdayOn[1]) - Integer.parseInt((String) today[1]);
        return obj("today", today[0], "todayOrder", today[1], "yestoday", yesterday,
                "yestodayOrder", String.valueOf(yesterdayN), "week", week[0], "weekOrder", week[1],
                "month", month[0], "monthOrder", month[1]);
    }

    private Reply assets(Req r) {
        State.User u = r.user();
        BigDecimal all = s.fanProfit(u, o -> o.status >= 2);
        return Reply.ok(obj("count", State.fmt(all), "yu", periods(u, false), "ben", periods(u, true)));
    }

    /** The merchant centre: balance and earnings, team counts, links. */
    private Reply centre(Req r) {
        State.User u = r.user();
        Map<String, Object> est = periods(u, false);
        Map<String, Object> done = periods(u, true);
        BigDecimal countBen = s.fanProfit(u, o -> o.status >= 4);
        int[] kinds = teamCounts(u);
        List<Object> through = new ArrayList<>();
        through.add(obj("title", "我的团队", "name", "team", "img", "", "app_url", "team", "url", ""));
        through.add(obj("title", "订单明细", "name", "order", "img", "", "app_url", "order", "url", ""));
        boolean opened = u.store != null && "1".equals(u.store.status);
        return Reply.ok(obj("desc", opened ? shopName(u) : "普通用户", "orderStatus", opened ? 1 : 0,
                "assets", obj("balance", u.balance, "todayYu", est.get("today"), "monthYu", est.get("month"),
                        "monthBen", done.get("month"), "countBen", State.fmt(countBen)),
                "team", obj("all", String.valueOf(kinds[0]), "bus", String.valueOf(kinds[1]),
                        "mer", String.valueOf(kinds[2]), "fans", String.valueOf(kinds[3]), "tou", String.valueOf(kinds[4])),
                "through", through));
    }

    // ---- team ----

    /** 2 merchant, 3 VIP member, 4 fan who has ordered, 5 visitor who has not. */
    private int kind(State.User f) {
        if (f.store != null && "1".equals(f.store.status)) {
            return 2;
        }
        if (f.vipUntil > System.currentTimeMillis()) {
            return 3;
        }
        for (State.Order o : s.orders) {
            if (o.user == f && o.status >= 2) {
                return 4;
            }
        }
        return 5;
    }

    private int[] teamCounts(State.User u) {
        int[] n = new int[5];
        for (State.User f : s.fansOf(u)) {
            n[0]++;
            n[kind(f) - 1]++;
        }
        return n;
    }

    private static String kindText(int kind) {
        return kind == 2 ? "商家" : kind == 3 ? "会员" : kind == 4 ? "铁粉" : "游客";
    }

    /** type 1 all fans, 2-5 by kind. */
    private Reply team(Req r) {
        State.User u = r.user();
        int type = r.num("type", 1);
        List<Object> users = new ArrayList<>();
        for (State.User f : s.fansOf(u)) {
            int k = kind(f);
            if (type == 1 || type == k) {
                users.add(obj("userId", f.id, "nickname", name(f), "headImg", f.avatar, "userLevel", kindText(k),
                        "teamNum", "团队:" + s.fansOf(f).size() + "人", "time", State.date(f.addTime)));
            }
        }
        return Reply.ok(obj("count", users.size(), "title", "我的团队", "userInfo",
                Reply.page(users, r.page(), HomeApi.PAGE)));
    }

    /** One fan's orders. */
    private Reply member(Req r) {
        State.User u = r.user();
        State.User f = s.usersById.get(r.needNum("search_id"));
        if (f == null || f.fid != u.id) {
            throw ApiError.refuse("该用户不是您的团队成员");
        }
        List<Object> info = new ArrayList<>();
        for (State.Order o : s.ordersOf(f)) {
            info.add(obj("nickname", name(f), "headImg", f.avatar, "userLevel", kindText(kind(f)),
                    "orderStatus", o.status, "time", State.date(o.addTime), "order_num", o.orderNum,
                    "actual_price", o.total));
        }
        return Reply.ok(obj("count", info.size(), "info", Reply.page(info, r.page(), HomeApi.PAGE)));
    }

    /**
     * userType 1 fans' orders, 2 their fans' orders, 3 orders made in the user's shop (fans of an
     * opened merchant); orderType 1 all, 2 unpaid, 3 to settle, 4 settled, 5 void; orderNum filters.
     */
    private Reply teamOrders(Req r) {
        State.User u = r.user();
        int userType = r.num("userType", 1);
        List<State.Order> orders = userType == 2 ? s.fanOrders(u, 2)
                : userType == 3 && (u.store == null || !"1".equals(u.store.status)) ? new ArrayList<>() : s.fanOrders(u, 1);
        int orderType = r.num("orderType", 1);
        String num = r.str("orderNum").trim();
        List<Object> out = new ArrayList<>();
        for (State.Order o : orders) {
            int t = o.status == 0 ? 5 : o.status == 1 ? 2 : o.status >= 4 ? 4 : 3;
            if ((orderType != 1 && orderType != t) || (!num.isEmpty() && !o.orderNum.contains(num))) {
                continue;
            }
            List<Object> goods = new ArrayList<>();
            for (State.OrderLine l : o.lines) {
                goods.add(obj("goods_id", l.goods.id, "goods_image", s.img(l.goods.imgs.get(0)),
                        "goods_name", l.goods.title, "price", l.price, "goods_num", l.num));
            }
            String[] texts = {"", "全部", "待付款", "待结算", "已结算", "已失效"};
            out.add(obj("orderNum", o.orderNum, "status_time", State.date(o.addTime), "desc", name(o.user),
                    "orderStatus", texts[t], "profit", State.profitOf(o), "actual_price", o.total, "goodInfo", goods));
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    /** Team cards for the distributor or merchant team pages. */
    private Reply teamCards(Req r) {
        State.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (State.User f : s.fansOf(u)) {
            out.add(obj("avatar_url", f.avatar, "nickname", name(f), "poster", kindText(kind(f)),
                    "num", s.fansOf(f).size()));
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }
}
