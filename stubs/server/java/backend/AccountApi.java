// Part of the backend stand-in: api token, SMS, login, WeChat binding, profile, interests, app config.
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

/** Endpoints of the account area. */
final class AccountApi {

    private final State s;

    AccountApi(State s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.plain("api/token/getToken", this::getToken);
        server.signed("api/login/sendSms", this::sendSms);
        server.signed("api/login/loginPhone", this::loginPhone);
        server.signed("api/login/wxCheck", this::wxCheck);
        server.signed("api/login/bindPhone", this::bindPhone);
        server.signed("api/login/adv", this::adImage);
        server.signed("api/cif/getConfig", this::versionConfig);
        server.signed("api/user/setting_version", this::versionConfig);
        server.signed("api/index/save_lable", this::saveLabels);
        server.signed("api/index/select_lable", this::selectLabels);
        server.signed("api/user/index", this::personData);
        server.signed("api/user/info_edit", this::editNickname);
        server.signed("api/user/user_avator", this::editAvatar);
        server.signed("api/user/auth_realname", this::realName);
        server.signed("api/cif/customerInfo", this::customService);
        server.signed("api/user/user_message", this::messages);
        server.plain("api/demo/base64img", this::uploadImage);
        server.signed("RchdApi/Public/Rchd/?service=Login.UserRegister", this::registerPhone);
        server.signed("RchdApi/Public/Rchd/?service=Login.UserResetPass", this::resetPassword);
    }

    /** GET api/token/getToken: a fresh api token, valid two hours. */
    private Reply getToken(Req r) {
        return Reply.ok(obj("token", s.issueToken(), "expires_in", 7200));
    }

    /** The app picks the code and asks the server to text it to the phone. */
    private Reply sendSms(Req r) {
        String phone = phone(r);
        String code = r.need("code");
        s.smsCodes.put(phone, code);
        s.smsInbox.put(phone, code);
        return Reply.done("验证码已发送");
    }

    private String phone(Req r) {
        String phone = r.need("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.refuse("手机号格式不正确");
        }
        return phone;
    }

    private void checkCode(String phone, String code) {
        String sent = s.smsCodes.get(phone);
        if (sent == null || !sent.equals(code.trim())) {
            throw ApiError.refuse("验证码错误");
        }
        // a code works once
        s.smsCodes.remove(phone);
    }

    private Reply loginPhone(Req r) {
        String phone = phone(r);
        checkCode(phone, r.need("code"));
        State.User u = s.register(phone);
        bindReferrer(u, r.str("fid"));
        s.login(u);
        return Reply.ok("登录成功", loginData(u));
    }

    /** A new user arriving through someone's QR code becomes that user's fan. */
    private void bindReferrer(State.User u, String fid) {
        State.User ref = s.referrer(fid, u);
        if (ref != null && u.fid == 0 && "1".equals(u.reg)) {
            u.fid = ref.id;
        }
    }

    private Map<String, Object> loginData(State.User u) {
        return obj("user_id", u.id, "userToken", u.userToken, "labels", u.labels, "reg", u.reg,
                "phone", u.phone, "nickname", u.nickname);
    }

    /** The old registration: phone and SMS code, optionally a password; answers like a login. */
    private Reply registerPhone(Req r) {
        String phone = phone(r);
        checkCode(phone, r.need("code"));
        if (s.usersByPhone.containsKey(phone)) {
            throw ApiError.refuse("该手机号已注册");
        }
        State.User u = s.register(phone);
        u.password = r.str("password");
        bindReferrer(u, r.str("fid"));
        s.login(u);
        return Reply.ok("注册成功", loginData(u));
    }

    private Reply resetPassword(Req r) {
        String phone = phone(r);
        checkCode(phone, r.need("code"));
        State.User u = s.usersByPhone.get(phone);
        if (u == null) {
            throw ApiError.refuse("该手机号未注册");
        }
        u.password = r.need("password");
        return Reply.done("密码已重置");
    }

    /** Login by WeChat identity: known openid logs in, an unknown one answers 404 (bind a phone first). */
    private Reply wxCheck(Req r) {
        State.User u = s.userByOpenid(r.need("openid"));
        if (u == null) {
            return Reply.fail(404, "请绑定手机号");
        }
        u.reg = "0";
        s.login(u);
        return Reply.ok("登录成功", loginData(u));
    }

    /** Ties a WeChat identity to a phone (checked by SMS code) and logs in. */
    private Reply bindPhone(Req r) {
        String phone = phone(r);
        checkCode(phone, r.need("code"));
        String openid = r.need("openid");
        State.User other = s.userByOpenid(openid);
        if (other != null && !phone.equals(other.phone)) {
            throw ApiError.refuse("该微信已绑定其他手机号");
        }
        State.User u = s.register(phone);
        bindReferrer(u, r.str("fid"));
        u.openid = openid;
        u.unionid = r.str("unionid");
        if (u.nickname.isEmpty()) {
            u.nickname = r.str("nickname");
        }
        if (u.avatar.isEmpty()) {
            u.avatar = r.str("headimg");
        }
        if (!r.str("sex").isEmpty()) {
            u.sex = "男".equals(r.str("sex")) || "1".equals(r.str("sex")) ? 1 : 0;
        }
        s.login(u);
        return Reply.ok("绑定成功", loginData(u));
    }

    private Reply adImage(Req r) {
        return Reply.ok(obj("image", s.img(s.seed.ad)));
    }

    private Reply versionConfig(Req r) {
        Map<String, String> v = s.seed.version;
        return Reply.ok(obj("version", v.get("version"), "path", s.baseUrl + v.get("path").substring(1),
                "update_switch", v.get("update_switch"), "content", v.get("content"), "type", r.str("type")));
    }

    /** The interests picked at first start (sub-label ids), with sex and birthday. */
    private Reply saveLabels(Req r) {
        State.User u = r.user();
        String idstr = r.str("idstr");
        for (Integer id : State.ints(idstr)) {
            if (findLabel(id) == null) {
                throw ApiError.refuse("标签不存在");
            }
        }
        u.labels = idstr;
        if (!r.str("sex").isEmpty()) {
            u.sex = r.num("sex", u.sex);
        }
        if (!r.str("birthday").isEmpty()) {
            u.birthday = r.str("birthday");
        }
        return Reply.done("保存成功");
    }

    private State.Label findLabel(int id) {
        for (State.Label l : s.seed.labels) {
            if (l.id == id) {
                return l;
            }
            for (State.Label d : l.down) {
                if (d.id == id) {
                    return d;
                }
            }
        }
        return null;
    }

    /** pidstr "0": the top interests; otherwise the listed top interests with their sub-interests. */
    private Reply selectLabels(Req r) {
        String pidstr = r.need("pidstr");
        List<Object> out = new ArrayList<>();
        if ("0".equals(pidstr)) {
            for (State.Label l : s.seed.labels) {
                out.add(obj("id", l.id, "pid", 0, "name", l.name, "image", s.img(l.image)));
            }
            return Reply.ok(out);
        }
        for (Integer id : State.ints(pidstr)) {
            for (State.Label l : s.seed.labels) {
                if (l.id == id) {
                    List<Object> down = new ArrayList<>();
                    for (State.Label d : l.down) {
                        down.add(obj("id", d.id, "pid", l.id, "name", d.name, "image", s.img(d.image)));
                    }
                    out.add(obj("id", l.id, "pid", 0, "name", l.name, "image", s.img(l.image), "down", down));
                }
            }
        }
        return Reply.ok(out);
    }

    /** The "me" page: profile, order badges, coupon and point counts. */
    private Reply personData(Req r) {
        State.User u = r.user();
        int[] byStatus = new int[6];
        for (State.Order o : s.ordersOf(u)) {
            byStatus[o.status]++;
        }
        int coupons = 0;
        int reds = 0;
        long now = System.currentTimeMillis();
        for (State.Held h : s.heldOf(u)) {
            if (h.usedBy == null && h.until > now) {
                if (h.coupon != null) {
                    coupons++;
                } else {
                    reds++;
                }
            }
        }
        boolean vip = u.vipUntil > now;
        java.math.BigDecimal spent = java.math.BigDecimal.ZERO;
        for (State.Order o : s.ordersOf(u)) {
            if (o.status >= 2) {
                spent = spent.add(State.money(o.total));
            }
        }
        boolean merchant = u.store != null && "1".equals(u.store.status);
        boolean market = u.phone.equals(s.seed.marketMember);
        String pool = State.fmt(s.fanProfit(u, o -> o.status >= 2 && o.status < 4)); // fan orders paid, not yet received
        return Reply.ok(obj(
                "id", u.id, "username", u.phone, "phone", u.phone, "nickname", u.nickname,
                "avatar_url", u.avatar, "sex", u.sex, "birthday", State.birthdaySeconds(u.birthday),
                "id_card", u.idCard, "the_name", u.realName, "is_work", u.realName.isEmpty() ? 0 : 1,
                "wechat_open_id", u.openid, "wechat_union_id", u.unionid,
                "price", u.balance, "position", merchant ? "2" : market ? "3" : "1", "porert", "0.00", "porert_money", "",
                "f_distribution", s.fansOf(u).isEmpty() ? "0" : "1",
                "pool", pool, "note_price", "", "push_count", String.valueOf(s.fansOf(u).size()), "label", "", "icon", "",
                "level_id", vip ? 2 : 1, "max_level", 4, "level_name", vip ? "会员" : "普通用户",
                "user_level_text", merchant ? "商家" : vip ? "会员" : "普通用户",
                "level_end_time_date", vip ? State.day(u.vipUntil) : "", "store_end_time_date", "",
                "score", u.score, "coupons_num", coupons, "couponsred_num", String.valueOf(reds),
                "order1", byStatus[1], "order2", byStatus[2], "order3", byStatus[3], "order4", byStatus[4],
                "fans_num", 0, "follow_num", 0, "found_like", 0, "found_collect", 0, "found_comment_like", 0,
                "status", "1", "addtime", (int) (u.addTime / 1000), "service", s.seed.servicePhone,
                "price_count", State.fmt(spent), "joinip", "127.0.0.1", "loginip", "127.0.0.1",
                "logintime", (int) (System.currentTimeMillis() / 1000)));
    }

    private Reply editNickname(Req r) {
        String name = r.need("nickname").trim();
        if (name.length() > 20) {
            throw ApiError.refuse("昵称不能超过20个字");
        }
        r.user().nickname = name;
        return Reply.done("修改成功");
    }

    private Reply editAvatar(Req r) {
        String path = r.need("avatar_url");
        State.User u = r.user();
        String local = path.startsWith(s.baseUrl) ? path.substring(s.baseUrl.length() - 1) : path;
        if (local.startsWith("/img/") && !s.images.containsKey(local.substring(5))) {
            throw ApiError.refuse("图片不存在");
        }
        u.avatar = path;
        return Reply.done("修改成功");
    }

    private Reply realName(Req r) {
        String name = r.need("username").trim();
        String card = r.need("id_card").trim().toUpperCase();
        if (!card.matches("\\d{17}[\\dX]")) {
            throw ApiError.refuse("身份证号格式不正确");
        }
        State.User u = r.user();
        u.realName = name;
        u.idCard = card;
        return Reply.done("认证成功");
    }

    private Reply customService(Req r) {
        return Reply.ok(obj("url", s.baseUrl + "index/service", "phone", s.seed.servicePhone,
                "wechat", s.seed.serviceWechat));
    }

    /** The user's notices (orders paid, shipped ...), newest first, 10 a page. */
    private Reply messages(Req r) {
        State.User u = r.user();
        List<Object> all = new ArrayList<>();
        List<State.Message> mine = s.messagesOf(u);
        for (int i = mine.size() - 1; i >= 0; i--) {
            State.Message m = mine.get(i);
            all.add(obj("id", m.id, "title", m.title, "content", m.content,
                    "addtime", String.valueOf(m.time / 1000), "is_read", 1));
        }
        return Reply.ok(Reply.page(all, r.page(), 10));
    }

    /**
     * The plain pages the app opens in its web views (GET index/...), or null for another path.
     * The member page calls the app's bridge "android", as WebViewActivity names it.
     */
    static String page(String path) {
        String title;
        String body;
        switch (path) {
            case "index/login/contract":
                title = "服务协议";
                body = "<p>欢迎使用云上郑保。注册和使用本应用即表示您同意本协议与隐私政策。</p>";
                break;
            case "index/agreement/index":
                title = "正品保障";
                body = "<p>平台所售商品均为正品，假一赔十。</p>";
                break;
            case "index/agreement/hair":
                title = "发圈教程";
                body = "<p>选择素材，复制文字，分享到朋友圈。</p>";
                break;
            case "index/agreement/rule":
                title = "分销规则";
                body = "<p>好友通过您的分享下单，您可获得相应佣金。</p>";
                break;
            case "index/agreement/ensure":
                title = "帮助中心";
                body = "<p>如有问题，请联系客服。</p>";
                break;
            case "index/service":
                title = "联系客服";
                body = "<p>客服工作时间 9:00-18:00。</p>";
                break;
            case "index/uservip/buyvip_show":
                title = "开通会员";
                body = "<button onclick=\"android.toActivity()\">开通会员</button>"
                        + "<button onclick=\"android.toActivity1('2')\">申请成为商家</button>";
                break;
            default:
                return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    /** Plain form field base64img: data URIs joined by "|"; answers their paths joined by ",". */
    private Reply uploadImage(Req r) {
        String all = r.need("base64img");
        StringBuilder paths = new StringBuilder();
        for (String part : all.split("\\|")) {
            String b64 = part.contains(",") ? part.substring(part.indexOf(',') + 1) : part;
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(b64.trim());
            } catch (IllegalArgumentException e) {
                throw ApiError.refuse("图片格式不正确");
            }
            if (bytes.length == 0) {
                throw ApiError.refuse("图片为空");
            }
            if (paths.length() > 0) {
                paths.append(',');
            }
            paths.append(s.storeImage(bytes));
        }
        return Reply.ok("上传成功", obj("imgpath", paths.toString()));
    }
}
