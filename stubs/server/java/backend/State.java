// Part of the backend stand-in: everything the server knows, in memory, seeded from seed.json.
package backend;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The catalogue (from the seed) and what users do to it. Callers hold the lock on this object;
 * BackendServer takes it around every handler.
 */
final class State {

    // ---- seed shapes (as written in seed.json) ----

    static final class Seed {
        String shopName;
        String servicePhone;
        String serviceWechat;
        Map<String, String> version;
        String ad;
        List<Banner> banners;
        List<String> titleInfo;
        List<String> hotWords;
        List<Label> labels;
        List<Category> categories;
        List<Brand> brands;
        List<Service> services;
        List<Goods> goods;
        List<Coupon> coupons;
        List<RedPacket> redPackets;
        Map<String, String> warehouse;
        List<Bank> banks;
        List<VipLevel> vipLevels;
        Store store;
        /** Phone of the market member (position 3). */
        String marketMember;
        List<String> posters;
        List<String> refundReasons;
        List<Topic> topics;
    }

    static final class Topic {
        String name;
        String label_image;
        List<TopicItem> down = new ArrayList<>();
    }

    static final class TopicItem {
        int id;
        String name;
        int weigh;
    }

    static final class Bank {
        int id;
        String name;
    }

    static final class VipLevel {
        int id;
        String name;
        String price;
        int days;
        String des;
        /** Friends who opened a membership that this level can be received for. */
        int invites;
    }

    static final class Store {
        String price;
        String rules;
        List<Banner> active;
    }

    static final class Banner {
        String image;
        String url;
        String note;
        /** The title of a merchant privilege (store.active). */
        String title;
    }

    static final class Label {
        int id;
        String name;
        String image;
        List<Label> down = new ArrayList<>();
    }

    /** Three levels: top, group, leaf (goods sit in leaves). */
    static final class Category {
        int id;
        String name;
        String image;
        String description = "";
        List<Category> child = new ArrayList<>();
    }

    static final class Brand {
        int id;
        String name;
        String letter;
        String image;
        String banner;
        String desc;
    }

    static final class Service {
        int id;
        String title;
        String content;
    }

    static final class AttrValue {
        int id;
        String name;
    }

    static final class Attr {
        String name;
        List<AttrValue> value = new ArrayList<>();
    }

    /** One combination of attribute values ("3_7"), its price, stock and picture. */
    static final class Sku {
        String attr;
        String price;
        int stock;
        String img;
    }

    static final class Param {
        String key;
        String value;
    }

    static final class Goods {
        int id;
        String title;
        int cate;
        int brand;
        List<Integer> labels = new ArrayList<>();
        String add = "";
        String price;
        String original_price;
        int inc;
        int sales;
        List<String> imgs = new ArrayList<>();
        String detail = "";
        List<Param> param = new ArrayList<>();
        List<Attr> attr = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();
        List<Integer> services = new ArrayList<>();
        String is_tax = "0";
        String is_mail = "";
        String barcode = "";
        boolean special;
        boolean quality;
        boolean zero;
        /** Friends' helps needed to get a zero-buy goods free. */
        int zeroNum = 3;
        boolean recommend;
    }

    static final class Coupon {
        int id;
        String title;
        String money;
        String full;
        int days;
        /** Goods it applies to; empty = all goods. */
        List<Integer> goods = new ArrayList<>();
        /** Handed to every new user at registration. */
        boolean newUser;
    }

    static final class RedPacket {
        int id;
        String title;
        String money;
        int days;
        boolean newUser;
    }

    // ---- live state ----

    static final class User {
        int id;
        String phone;
        String userToken;
        String nickname = "";
        String avatar = "";
        int sex;
        String birthday = "";
        String labels = "";
        String reg = "1";
        String openid = "";
        String unionid = "";
        String password = "";
        String realName = "";
        String idCard = "";
        int score;
        String balance = "0.00";
        long addTime;
        /** The referrer (merchant or distributor) who brought the user, 0 if none. */
        int fid;
        /** Bought VIP level (0 none) and its end. */
        int vipLevel;
        long vipUntil;
        /** VIP levels whose gift was taken. */
        List<Integer> giftsTaken = new ArrayList<>();
        /** The merchant application, or null. */
        StoreApply store;
    }

    /** A merchant application: "0" reviewing, "2" approved (fee to pay), "3" refused, "1" opened. */
    static final class StoreApply {
        int id;
        String status = "0";
        String refuseReason = "";
        Map<String, String> fields = new LinkedHashMap<>();
        long time;
    }

    static final class CartLine {
        int id;
        Goods goods;
        Sku sku;
        int num;
    }

    static final class Address {
        int id;
        String name;
        String idCard;
        String mobile;
        String province;
        String city;
        String district;
        String detail;
        boolean isDefault;
    }

    /** A coupon or red packet in a user's hands. */
    static final class Held {
        int id;
        Coupon coupon;
        RedPacket red;
        long from;
        long until;
        /** Order that used it, or null. */
        String usedBy;
        /** Shown in the new-user popup already. */
        boolean announced;
    }

    static final class OrderLine {
        int id;
        Goods goods;
        Sku sku;
        int num;
        String price;
        boolean evaluated;
        /** The after-sale request on this line, or null. */
        AfterSale afterSale;
    }

    static final class AfterSale {
        int id;
        OrderLine line;
        Order order;
        /** 1 refund, 2 return, 3 exchange (as the app sends it). */
        String type;
        int num;
        String goodsState;
        String why;
        String note;
        List<String> images = new ArrayList<>();
        /** 0 pending, 1 agreed, 2 refused, 3 done. */
        int status;
        long time;
    }

    static final class Order {
        int id;
        String orderNum;
        User user;
        List<OrderLine> lines = new ArrayList<>();
        Address address;
        Held coupon;
        Held red;
        String goodsMoney;
        String discount;
        String postage = "0.00";
        String tax = "0.00";
        String total;
        boolean zero;
        ZeroTask zeroTask;
        String payType;
        /** 1 unpaid, 2 paid (to ship), 3 shipped (to receive), 4 received (to evaluate), 5 done, 0 cancelled. */
        int status = 1;
        boolean deleted;
        long addTime;
        long payTime;
        long shipTime;
        long doneTime;
        String expressNo = "";
    }

    static final class Evaluation {
        int id;
        User user;
        Goods goods;
        String level;
        String content;
        List<String> images = new ArrayList<>();
        long time;
    }

    /** A user's zero-buy of one goods: friends help until it is free. */
    static final class ZeroTask {
        Goods goods;
        long start;
        List<String> helpers = new ArrayList<>();
        /** The order that bought or claimed it, or null. */
        String orderNum;
    }

    /** A community post (notes with pictures, type 1, or a video, type 2). */
    static final class Post {
        int id;
        User user;
        int type;
        String content;
        String src;
        String gif;
        String labelsId;
        String labelsName;
        double lon;
        double lat;
        String address;
        long time;
        int looks;
        List<Integer> likes = new ArrayList<>();
        List<Integer> collects = new ArrayList<>();
    }

    static final class Comment {
        int id;
        Post post;
        User user;
        /** The comment replied to, or null for a comment on the post. */
        Comment parent;
        String info;
        long time;
        List<Integer> likes = new ArrayList<>();
        boolean deleted;
    }

    /** One line of a balance or points history. */
    static final class Entry {
        String type;
        String before;
        String after;
        String money;
        long time;
    }

    /** A bank card a user withdraws to. */
    static final class PayAccount {
        int id;
        String truename;
        int bankId;
        String bankAdd;
        String payNum;
        long time;
    }

    static final class Cash {
        int id;
        String before;
        String after;
        String money;
        String fee;
        /** 0 pending, 1 paid out, 2 refused. */
        int status;
        long time;
    }

    static final class Message {
        int id;
        String title;
        String content;
        long time;
    }

    final String baseUrl;
    final Seed seed;
    final Map<String, byte[]> images = new HashMap<>();
    private final byte[] png;
    private final SecureRandom random = new SecureRandom();

    final Map<Integer, Goods> goodsById = new LinkedHashMap<>();
    final Map<Integer, Brand> brandsById = new LinkedHashMap<>();
    final Map<Integer, Category> catsById = new LinkedHashMap<>();
    final Map<Integer, Category> parentOf = new HashMap<>();

    /** Api token -> expiry (ms). */
    final Map<String, Long> apiTokens = new HashMap<>();
    /** Codes waiting to be used, by phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** The last text each phone received (stays after the code is used). */
    final Map<String, String> smsInbox = new HashMap<>();
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<Integer, User> usersById = new LinkedHashMap<>();
    final Map<Integer, List<CartLine>> carts = new HashMap<>();
    final Map<Integer, List<Address>> addresses = new HashMap<>();
    final Map<Integer, List<Held>> held = new HashMap<>();
    final Map<Integer, List<Integer>> goodsCollections = new HashMap<>();
    final Map<Integer, List<Integer>> brandFollows = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Evaluation> evaluations = new ArrayList<>();
    final List<AfterSale> afterSales = new ArrayList<>();
    final Map<Integer, List<Message>> messages = new HashMap<>();
    final Map<Integer, Map<Integer, ZeroTask>> zeroTasks = new HashMap<>();
    final List<Post> posts = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    /** User id -> ids of the users they follow, newest first. */
    final Map<Integer, List<Integer>> follows = new HashMap<>();
    final Map<Integer, List<Entry>> balanceLog = new HashMap<>();
    final Map<Integer, List<Entry>> scoreLog = new HashMap<>();
    final Map<Integer, List<PayAccount>> payAccounts = new HashMap<>();
    final Map<Integer, List<Cash>> cashes = new HashMap<>();
    /** Payments for things other than goods orders (VIP, merchant fee): number -> what paying does. */
    final Map<String, Runnable> otherPayments = new HashMap<>();
    private int nextId = 1000;

    State(String baseUrl, byte[] seedJson, byte[] png) {
        this.baseUrl = baseUrl;
        this.png = png;
        this.seed = new Gson().fromJson(new String(seedJson, StandardCharsets.UTF_8), Seed.class);
        for (Goods g : seed.goods) {
            goodsById.put(g.id, g);
            for (String img : g.imgs) {
                addImage(img);
            }
            for (Sku s : g.skus) {
                addImage(s.img);
            }
        }
        for (Brand b : seed.brands) {
            brandsById.put(b.id, b);
            addImage(b.image);
            addImage(b.banner);
        }
        for (Category c : seed.categories) {
            addCategory(c, null);
        }
        for (Label l : seed.labels) {
            addImage(l.image);
            for (Label d : l.down) {
                addImage(d.image);
            }
        }
        for (Banner b : seed.banners) {
            addImage(b.image);
        }
        for (Banner b : seed.store.active) {
            addImage(b.image);
        }
        for (String p : seed.posters) {
            addImage(p);
        }
        for (Topic t : seed.topics) {
            addImage(t.label_image);
        }
        addImage(seed.ad);
    }

    private void addCategory(Category c, Category parent) {
        catsById.put(c.id, c);
        if (parent != null) {
            parentOf.put(c.id, parent);
        }
        addImage(c.image);
        for (Category k : c.child) {
            addCategory(k, c);
        }
    }

    int newId() {
        return ++nextId;
    }

    // ---- images ----

    private void addImage(String name) {
        if (name != null && !name.isEmpty()) {
            images.put(name + ".png", png);
        }
    }

    /** Site-relative path of a served image, as most screens join it: IP1 + path. */
    String img(String name) {
        return name == null || name.isEmpty() ? "" : "/img/" + name + ".png";
    }

    /** Absolute address of a served image. */
    String imgUrl(String name) {
        return name == null || name.isEmpty() ? "" : baseUrl + "img/" + name + ".png";
    }

    /** Stores an uploaded picture and returns its site-relative path. */
    String storeImage(byte[] bytes) {
        String name = "up" + newId();
        images.put(name + ".png", bytes);
        return img(name);
    }

    // ---- api tokens ----

    String issueToken() {
        String t = hex(16);
        apiTokens.put(t, System.currentTimeMillis() + 7200 * 1000L);
        return t;
    }

    boolean tokenValid(String token) {
        Long until = token == null ? null : apiTokens.get(token);
        return until != null && until > System.currentTimeMillis();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    // ---- users ----

    User userByIdAndToken(String uid, String userToken) {
        try {
            User u = usersById.get(Integer.parseInt(uid.trim()));
            return u != null && u.userToken.equals(userToken) ? u : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The user of this phone, registered now if new (with the new-user coupons and red packets). */
    User register(String phone) {
        User u = usersByPhone.get(phone);
        if (u != null) {
            u.reg = "0";
            return u;
        }
        u = new User();
        u.id = newId();
        u.phone = phone;
        u.addTime = System.currentTimeMillis();
        usersByPhone.put(phone, u);
        usersById.put(u.id, u);
        notify(u, "欢迎", "欢迎加入" + seed.shopName + "，新人礼包已放入您的账户");
        for (Coupon c : seed.coupons) {
            if (c.newUser) {
                give(u, c, null);
            }
        }
        for (RedPacket r : seed.redPackets) {
            if (r.newUser) {
                give(u, null, r);
            }
        }
        return u;
    }

    /** Users whose referrer is u. */
    List<User> fansOf(User u) {
        List<User> out = new ArrayList<>();
        for (User f : usersById.values()) {
            if (f.fid == u.id) {
                out.add(f);
            }
        }
        return out;
    }

    /** The referrer's share of a fan's order. */
    static final BigDecimal PROFIT_RATE = new BigDecimal("0.05");

    static String profitOf(Order o) {
        return fmt(money(o.total).multiply(PROFIT_RATE));
    }

    /** Orders of the user's fans (level 1) or of their fans (level 2), newest first. */
    List<Order> fanOrders(User u, int level) {
        List<User> fans = fansOf(u);
        if (level == 2) {
            List<User> second = new ArrayList<>();
            for (User f : fans) {
                second.addAll(fansOf(f));
            }
            fans = second;
        }
        List<Order> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (fans.contains(orders.get(i).user)) {
                out.add(orders.get(i));
            }
        }
        return out;
    }

    /** The user's share of the orders of the user's fans that count. */
    BigDecimal fanProfit(User u, Predicate<Order> counts) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : fanOrders(u, 1)) {
            if (counts.test(o)) {
                sum = sum.add(money(profitOf(o)));
            }
        }
        return sum;
    }

    /** A user id given as fid, when it names another existing user. */
    User referrer(String fid, User self) {
        try {
            User r = usersById.get(Integer.parseInt(fid.trim()));
            return r == null || r == self ? null : r;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A fresh user token: logging in again ends the old session. */
    void login(User u) {
        u.userToken = hex(16);
    }

    User userByOpenid(String openid) {
        for (User u : usersById.values()) {
            if (!openid.isEmpty() && openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    /** Seconds since 1970 of a "yyyy-MM-dd" birthday, 0 when none. */
    static int birthdaySeconds(String birthday) {
        try {
            return (int) (new SimpleDateFormat("yyyy-MM-dd").parse(birthday).getTime() / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    List<Message> messagesOf(User u) {
        return messages.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    void notify(User u, String title, String content) {
        Message m = new Message();
        m.id = newId();
        m.title = title;
        m.content = content;
        m.time = System.currentTimeMillis();
        messagesOf(u).add(m);
    }

    /** The user's zero-buy task of the goods, started now if new. */
    ZeroTask zeroTask(User u, Goods g) {
        return zeroTasks.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).computeIfAbsent(g.id, k -> {
            ZeroTask t = new ZeroTask();
            t.goods = g;
            t.start = System.currentTimeMillis();
            return t;
        });
    }

    static final long ZERO_DAYS_MS = 3L * 24 * 3600 * 1000;

    /** What the user still pays for a zero-buy goods: the price less the friends' helps. */
    static BigDecimal zeroLeft(ZeroTask t) {
        BigDecimal price = money(t.goods.price);
        int helped = Math.min(t.helpers.size(), t.goods.zeroNum);
        BigDecimal done = price.multiply(BigDecimal.valueOf(helped)).divide(BigDecimal.valueOf(t.goods.zeroNum), 2, RoundingMode.DOWN);
        return helped == t.goods.zeroNum ? BigDecimal.ZERO : price.subtract(done);
    }

    /** 0 not helped yet, 1 collecting, 2 complete (free to claim), 5 bought or claimed, 6 over. */
    static int zeroState(ZeroTask t) {
        if (t.orderNum != null) {
            return 5;
        }
        if (t.helpers.size() >= t.goods.zeroNum) {
            return 2;
        }
        if (System.currentTimeMillis() > t.start + ZERO_DAYS_MS) {
            return 6;
        }
        return t.helpers.isEmpty() ? 0 : 1;
    }

    void addBalance(User u, BigDecimal delta, String type) {
        Entry e = new Entry();
        e.type = type;
        e.before = u.balance;
        u.balance = fmt(money(u.balance).add(delta));
        e.after = u.balance;
        e.money = fmt(delta);
        e.time = System.currentTimeMillis();
        balanceLog.computeIfAbsent(u.id, k -> new ArrayList<>()).add(e);
    }

    void addScore(User u, int delta, String type) {
        Entry e = new Entry();
        e.type = type;
        e.before = String.valueOf(u.score);
        u.score += delta;
        e.after = String.valueOf(u.score);
        e.money = (delta > 0 ? "+" : "") + delta;
        e.time = System.currentTimeMillis();
        scoreLog.computeIfAbsent(u.id, k -> new ArrayList<>()).add(e);
    }

    /**
     * A payment number for something that is not a goods order; paying it spends the red packet
     * (if any: an unpaid payment leaves it to the user) and runs onPaid.
     */
    String otherPayment(String prefix, Held red, Runnable onPaid) {
        String num = prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + newId();
        otherPayments.put(num, () -> {
            if (red != null) {
                red.usedBy = num;
            }
            onPaid.run();
        });
        return num;
    }

    // ---- catalogue ----

    Goods goods(int id) {
        Goods g = goodsById.get(id);
        if (g == null) {
            throw ApiError.refuse("商品不存在");
        }
        return g;
    }

    /** The sku of an attribute string such as "3_7" (order as in the goods' attr list). */
    Sku sku(Goods g, String attr) {
        if (g.attr.isEmpty()) {
            return null;
        }
        for (Sku s : g.skus) {
            if (s.attr.equals(attr)) {
                return s;
            }
        }
        throw ApiError.refuse("请选择商品规格");
    }

    /** Names of the attribute values in an attr string, joined by a space. */
    static String attrText(Goods g, Sku sku) {
        if (sku == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String id : sku.attr.split("_")) {
            for (Attr a : g.attr) {
                for (AttrValue v : a.value) {
                    if (String.valueOf(v.id).equals(id)) {
                        if (sb.length() > 0) {
                            sb.append(' ');
                        }
                        sb.append(v.name);
                    }
                }
            }
        }
        return sb.toString();
    }

    static String priceOf(Goods g, Sku sku) {
        return sku == null ? g.price : sku.price;
    }

    int stockOf(Goods g, Sku sku) {
        if (sku != null) {
            return sku.stock;
        }
        int n = 0;
        for (Sku s : g.skus) {
            n += s.stock;
        }
        return g.skus.isEmpty() ? 999 : n;
    }

    /** Goods of a category; a category covers the ones below it. */
    List<Goods> goodsInCategory(int cateId) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : seed.goods) {
            if (inCategory(g, cateId)) {
                out.add(g);
            }
        }
        return out;
    }

    boolean inCategory(Goods g, int cateId) {
        for (Category c = catsById.get(g.cate); c != null; c = parentOf.get(c.id)) {
            if (c.id == cateId) {
                return true;
            }
        }
        return false;
    }

    /** Goods carrying any of the labels (comma list); all goods when none given. */
    List<Goods> goodsForLabels(String labels) {
        List<Integer> ids = ints(labels);
        List<Goods> out = new ArrayList<>();
        List<Goods> rest = new ArrayList<>();
        for (Goods g : seed.goods) {
            boolean hit = false;
            for (Integer l : g.labels) {
                hit |= ids.contains(l);
            }
            (hit ? out : rest).add(g);
        }
        // Recommended goods first, then the others, so a short label list still fills the page.
        out.addAll(rest);
        return out;
    }

    static List<Integer> ints(String commaList) {
        List<Integer> out = new ArrayList<>();
        if (commaList == null) {
            return out;
        }
        for (String s : commaList.split("[,_]")) {
            try {
                out.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
                // blanks and junk are not ids
            }
        }
        return out;
    }

    /** One goods in a list; the key names cover the list beans of the app (extra keys are ignored). */
    Map<String, Object> summary(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        String image = img(g.imgs.isEmpty() ? null : g.imgs.get(0));
        m.put("id", g.id);
        m.put("goods_id", g.id);
        m.put("good_id", g.id);
        m.put("name", g.title);
        m.put("goods_name", g.title);
        m.put("title", g.title);
        m.put("goods_image", image);
        m.put("img", image);
        m.put("price", g.price);
        m.put("original_price", g.original_price);
        m.put("inc", g.inc);
        m.put("add", g.add);
        m.put("sales", g.sales);
        m.put("brand_id", g.brand);
        m.put("cate_id", g.cate);
        return m;
    }

    /** A held coupon as the coupon lists read it. */
    Map<String, Object> couponJson(Held h) {
        Coupon c = h.coupon;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", h.id);
        m.put("couponsuser_id", h.id);
        m.put("coupon_id", c.id);
        m.put("title", c.title);
        m.put("money", c.money);
        m.put("basemoey", c.full);
        m.put("range", c.goods.isEmpty() ? "全场通用" : "限指定商品");
        m.put("start_time", day(h.from));
        m.put("end_time", day(h.until));
        m.put("status", h.usedBy != null ? 2 : h.until < System.currentTimeMillis() ? 3 : 1);
        return m;
    }

    /** A held red packet as the red packet lists read it. */
    Map<String, Object> redJson(Held h) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", h.id);
        m.put("couponsreduser_id", h.id);
        m.put("obj", h.red.title);
        m.put("title", h.red.title);
        m.put("money", h.red.money);
        m.put("start_time", day(h.from));
        // the red packet list reads an int: yyyyMMdd
        m.put("end_time", Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date(h.until))));
        m.put("status", h.usedBy != null ? 2 : h.until < System.currentTimeMillis() ? 3 : 1);
        return m;
    }

    // ---- money ----

    static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static String fmt(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String date(long ms) {
        return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    // ---- carts, addresses, coupons, orders ----

    List<CartLine> cartOf(User u) {
        return carts.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    List<Address> addressesOf(User u) {
        List<Address> list = addresses.computeIfAbsent(u.id, k -> new ArrayList<>());
        list.sort((a, b) -> Boolean.compare(b.isDefault, a.isDefault));
        return list;
    }

    List<Held> heldOf(User u) {
        return held.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    Held give(User u, Coupon c, RedPacket r) {
        Held h = new Held();
        h.id = newId();
        h.coupon = c;
        h.red = r;
        h.from = System.currentTimeMillis();
        h.until = h.from + (c != null ? c.days : r.days) * 24L * 3600 * 1000;
        heldOf(u).add(h);
        return h;
    }

    List<Order> ordersOf(User u) {
        List<Order> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user == u && !o.deleted) {
                out.add(o);
            }
        }
        return out;
    }

    Order order(User u, String idOrNum) {
        for (Order o : orders) {
            if (o.user == u && !o.deleted && (String.valueOf(o.id).equals(idOrNum) || o.orderNum.equals(idOrNum))) {
                return o;
            }
        }
        throw ApiError.refuse("订单不存在");
    }

    boolean markPaid(String orderNum) {
        Runnable other = otherPayments.remove(orderNum);
        if (other != null) {
            other.run();
            return true;
        }
        for (Order o : orders) {
            if (o.orderNum.equals(orderNum) && o.status == 1) {
                o.status = 2;
                o.payTime = System.currentTimeMillis();
                notify(o.user, "支付成功", "订单" + o.orderNum + "已支付，我们会尽快发货");
                return true;
            }
        }
        return false;
    }

    /** The shop answers an after-sale request of the order; an agreed refund goes to the balance. */
    boolean answerAfterSale(String orderNum, boolean agree) {
        boolean any = false;
        for (AfterSale a : afterSales) {
            if (a.order.orderNum.equals(orderNum) && a.status == 0) {
                any = true;
                a.status = agree ? ("3".equals(a.type) ? 1 : 3) : 2;
                if (agree && !"3".equals(a.type)) {
                    addBalance(a.order.user, money(a.line.price).multiply(BigDecimal.valueOf(a.num)), "售后退款");
                }
                notify(a.order.user, "售后进度", "订单" + orderNum + "的售后申请" + (agree ? "已同意" : "被拒绝"));
            }
        }
        return any;
    }

    boolean markShipped(String orderNum) {
        for (Order o : orders) {
            if (o.orderNum.equals(orderNum) && o.status == 2) {
                o.status = 3;
                o.shipTime = System.currentTimeMillis();
                o.expressNo = "SF" + o.orderNum.substring(Math.max(0, o.orderNum.length() - 10));
                notify(o.user, "订单已发货", "订单" + o.orderNum + "已发货，快递单号" + o.expressNo);
                return true;
            }
        }
        return false;
    }
}
