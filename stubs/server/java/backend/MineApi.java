// Part of the backend stand-in: the "me" area: balance, points, bank cards and withdrawals, VIP, posters, QR, materials.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.Reply.obj;

/** Endpoints of the wallet, VIP and sharing screens. */
final class MineApi {

    /** Withdrawal fee rate. */
    static final BigDecimal FEE = new BigDecimal("0.006");

    private final State s;

    MineApi(State s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.signed("api/user/user_price", this::balanceLog);
        server.signed("api/user/user_score", this::scoreLog);
        server.signed("api/user/tx_show", this::payAccounts);
        server.signed("api/user/user_bank_show", this::banks);
        server.signed("api/user/user_bank_createadd", this::bindBank);
        server.signed("api/user/user_alipay_createadd", this::bindAlipay);
        server.signed("api/user/tx_post", this::withdraw);
        server.signed("api/user/user_logtx", this::withdrawals);
        server.signed("api/user/user_vip", this::vipLevels);
        server.signed("api/user_vip/user_viptime", this::vipPage);
        server.signed("api/user_vip/userviptime_buying", this::buyVip);
        server.signed("api/user/uservip_buying", this::buyVip);
        server.signed("api/user/uservip_receive", this::takeVipGift);
        server.signed("api/Porsert/index", this::posters);
        server.signed("api/user/share", this::inviteQr);
        server.signed("api/Porsert/share", this::posterQr);
        server.signed("api/hair/indexInfo", this::materials);
        server.signed("api/hair/checkShare", this::materialImage);
    }

    private static List<Object> entries(List<State.Entry> log, boolean money) {
        List<Object> out = new ArrayList<>();
        if (log == null) {
            return out;
        }
        for (int i = log.size() - 1; i >= 0; i--) {
            State.Entry e = log.get(i);
            out.add(money ? obj("type_text", e.type, "before", e.before, "after", e.after, "money", e.money,
                    "createtime", State.date(e.time))
                    : obj("type_text", e.type, "score", e.money, "createtime", State.date(e.time)));
        }
        return out;
    }

    private Reply balanceLog(Req r) {
        return Reply.ok(Reply.page(entries(s.balanceLog.get(r.user().id), true), r.page(), HomeApi.PAGE));
    }

    private Reply scoreLog(Req r) {
        return Reply.ok(Reply.page(entries(s.scoreLog.get(r.user().id), false), r.page(), HomeApi.PAGE));
    }

    private Reply payAccounts(Req r) {
        State.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (State.PayAccount a : s.payAccounts.getOrDefault(u.id, new ArrayList<>())) {
            out.add(obj("id", a.id, "user_id", u.id, "type", a.bankId == 0 ? "1" : "2", "pay_num", a.payNum,
                    "truename", a.truename, "bank_id", a.bankId, "bank_add", a.bankAdd,
                    "addtime", (int) (a.time / 1000), "is_del", 0, "balance", u.balance));
        }
        return Reply.ok(out);
    }

    private Reply banks(Req r) {
        r.user();
        List<Object> list = new ArrayList<>();
        for (State.Bank b : s.seed.banks) {
            list.add(obj("id", b.id, "name", b.name));
        }
        return Reply.ok(obj("banklist", list));
    }

    private Reply bindBank(Req r) {
        State.User u = r.user();
        int bankId = r.needNum("bank_id");
        boolean known = false;
        for (State.Bank b : s.seed.banks) {
            known |= b.id == bankId;
        }
        if (!known) {
            throw ApiError.refuse("请选择银行");
        }
        String num = r.need("pay_num").replace(" ", "");
        if (!num.matches("\\d{12,19}")) {
            throw ApiError.refuse("银行卡号格式不正确");
        }
        return Reply.done(addAccount(u, r.need("truename").trim(), bankId, r.str("bank_add"), num));
    }

    private String addAccount(State.User u, String name, int bankId, String bankAdd, String num) {
        List<State.PayAccount> mine = s.payAccounts.computeIfAbsent(u.id, k -> new ArrayList<>());
        // One Alipay account and one bank card: binding again replaces the one of that kind.
        mine.removeIf(a -> (a.bankId == 0) == (bankId == 0));
        State.PayAccount a = new State.PayAccount();
        a.id = s.newId();
        a.truename = name;
        a.bankId = bankId;
        a.bankAdd = bankAdd;
        a.payNum = num;
        a.time = System.currentTimeMillis();
        mine.add(a);
        return "绑定成功";
    }

    private Reply bindAlipay(Req r) {
        State.User u = r.user();
        return Reply.done(addAccount(u, r.need("truename").trim(), 0, "支付宝", r.need("pay_num").trim()));
    }

    /** Takes the money (plus fee) from the balance; the payout itself is pending. */
    private Reply withdraw(Req r) {
        State.User u = r.user();
        BigDecimal money;
        try {
            money = new BigDecimal(r.need("money").trim());
        } catch (NumberFormatException e) {
            throw ApiError.refuse("请输入正确的金额");
        }
        if (money.signum() <= 0) {
            throw ApiError.refuse("请输入正确的金额");
        }
        int account = r.needNum("payinfo_id");
        boolean mine = false;
        for (State.PayAccount a : s.payAccounts.getOrDefault(u.id, new ArrayList<>())) {
            mine |= a.id == account;
        }
        if (!mine) {
            throw ApiError.refuse("请选择提现账户");
        }
        BigDecimal fee = money.multiply(FEE).setScale(2, java.math.RoundingMode.UP);
        if (money.add(fee).compareTo(State.money(u.balance)) > 0) {
            throw ApiError.refuse("余额不足");
        }
        State.Cash c = new State.Cash();
        c.id = s.newId();
        c.before = u.balance;
        s.addBalance(u, money.add(fee).negate(), "提现");
        c.after = u.balance;
        c.money = State.fmt(money);
        c.fee = State.fmt(fee);
        c.time = System.currentTimeMillis();
        s.cashes.computeIfAbsent(u.id, k -> new ArrayList<>()).add(c);
        return Reply.done("提现申请已提交");
    }

    private Reply withdrawals(Req r) {
        List<Object> out = new ArrayList<>();
        List<State.Cash> list = s.cashes.getOrDefault(r.user().id, new ArrayList<>());
        for (int i = list.size() - 1; i >= 0; i--) {
            State.Cash c = list.get(i);
            out.add(obj("id", c.id, "status", c.status, "before", c.before, "after", c.after, "money", c.money,
                    "free", c.fee, "addtime", State.date(c.time)));
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    // ---- VIP ----

    private List<Object> levelList() {
        List<Object> out = new ArrayList<>();
        for (State.VipLevel l : s.seed.vipLevels) {
            out.add(obj("id", l.id, "name", l.name, "discount", "9.5", "user_num", l.invites, "icon", "",
                    "price", l.price, "des", l.des));
        }
        return out;
    }

    /** Friends the user invited (fans) who are members now. */
    private int invitedMembers(State.User u) {
        int n = 0;
        for (State.User f : s.fansOf(u)) {
            n += f.vipUntil > System.currentTimeMillis() ? 1 : 0;
        }
        return n;
    }

    /** Invitations already spent on received levels. */
    private int invitesUsed(State.User u) {
        int n = 0;
        for (int id : u.giftsTaken) {
            for (State.VipLevel l : s.seed.vipLevels) {
                n += l.id == id ? l.invites : 0;
            }
        }
        return n;
    }

    /** The levels received by invitation: user_num invitations each; invite_num made, receive_num spent. */
    private Reply vipLevels(Req r) {
        State.User u = r.user();
        return Reply.ok(obj("level_list", levelList(), "invite_num", invitedMembers(u), "receive_num", invitesUsed(u)));
    }

    /** level_id: 1 not a member, 2 member (until level_end_time_date). */
    private Reply vipPage(Req r) {
        State.User u = r.user();
        List<Object> reds = new ArrayList<>();
        for (State.Held h : s.heldOf(u)) {
            if (h.red != null && h.usedBy == null && h.until >= System.currentTimeMillis()) {
                reds.add(s.redJson(h));
            }
        }
        boolean vip = u.vipUntil > System.currentTimeMillis();
        return Reply.ok(obj("level_id", vip ? 2 : 1, "level_end_time_date", vip ? State.day(u.vipUntil) : "",
                "couponred_list", reds, "leveltime_user", levelList()));
    }

    private Reply buyVip(Req r) {
        State.User u = r.user();
        int levelId = r.num("leveltime_id", r.num("level_id", 0));
        State.VipLevel level = null;
        for (State.VipLevel l : s.seed.vipLevels) {
            if (l.id == levelId) {
                level = l;
            }
        }
        if (level == null) {
            throw ApiError.refuse("请选择会员套餐");
        }
        State.Held red = null;
        int redId = r.num("couponred_user_id", r.num("couponsreduser_id", 0));
        for (State.Held h : s.heldOf(u)) {
            if (h.id == redId && h.red != null && h.usedBy == null) {
                red = h;
            }
        }
        BigDecimal total = State.money(level.price).subtract(red == null ? BigDecimal.ZERO : State.money(red.red.money))
                .max(BigDecimal.ZERO);
        State.VipLevel bought = level;
        String num = s.otherPayment("VIP", red, () -> {
            long from = Math.max(System.currentTimeMillis(), u.vipUntil);
            u.vipUntil = from + bought.days * 24L * 3600 * 1000;
            u.vipLevel = bought.id;
            s.notify(u, "会员开通成功", bought.name + "已开通，有效期至" + State.day(u.vipUntil));
        });
        return Payments.answer(s, num, State.fmt(total), r.str("pay_type"), "会员");
    }

    /** Receives a level's membership for invitations not yet spent. */
    private Reply takeVipGift(Req r) {
        State.User u = r.user();
        int id = r.needNum("level_id");
        State.VipLevel level = null;
        for (State.VipLevel l : s.seed.vipLevels) {
            if (l.id == id) {
                level = l;
            }
        }
        if (level == null) {
            throw ApiError.refuse("会员等级不存在");
        }
        if (invitedMembers(u) - invitesUsed(u) < level.invites) {
            throw ApiError.refuse("邀请人数不足");
        }
        u.giftsTaken.add(id);
        u.vipUntil = Math.max(System.currentTimeMillis(), u.vipUntil) + level.days * 24L * 3600 * 1000;
        u.vipLevel = id;
        return Reply.done("领取成功");
    }

    // ---- posters and sharing ----

    private Reply posters(Req r) {
        r.user();
        List<Object> images = new ArrayList<>();
        int id = 1;
        for (String p : s.seed.posters) {
            images.add(obj("id", id++, "limage", s.img(p)));
        }
        return Reply.ok(obj("images", images, "rule", "邀请好友扫码注册，好友下单您可获得" + "5%返利"));
    }

    /** The user's invitation QR picture (absolute address); registered as a served image. */
    private String qrFor(State.User u, int poster) {
        String name = "qr_" + u.id + "_" + poster;
        s.images.put(name + ".png", s.images.get(s.seed.posters.get(0) + ".png"));
        return s.imgUrl(name);
    }

    private Reply inviteQr(Req r) {
        return Reply.ok(obj("url", qrFor(r.user(), 0)));
    }

    private Reply posterQr(Req r) {
        int tid = r.needNum("tid");
        if (tid < 1 || tid > s.seed.posters.size()) {
            throw ApiError.refuse("海报不存在");
        }
        return Reply.ok(obj("url", qrFor(r.user(), tid)));
    }

    /** Share material: one entry per goods, with its pictures (type 1 goods, 2 brand stories). */
    private Reply materials(Req r) {
        r.user();
        List<Object> out = new ArrayList<>();
        String type = r.str("type");
        for (State.Goods g : s.seed.goods) {
            if ("2".equals(type) && s.brandsById.get(g.brand) == null) {
                continue;
            }
            List<Object> imgs = new ArrayList<>();
            for (String i : g.imgs) {
                imgs.add(s.img(i));
            }
            String text = "2".equals(type) ? s.brandsById.get(g.brand).name + "：" + s.brandsById.get(g.brand).desc
                    : g.title + " 仅需¥" + g.price;
            out.add(obj("id", g.id, "good_id", g.id, "goods_name", g.title, "content", text, "images", imgs));
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    private Reply materialImage(Req r) {
        State.User u = r.user();
        State.Goods g = s.goods(r.needNum("m_id"));
        String name = "share_" + u.id + "_" + g.id;
        s.images.put(name + ".png", s.images.get(g.imgs.get(0) + ".png"));
        return Reply.ok(s.imgUrl(name));
    }
}
