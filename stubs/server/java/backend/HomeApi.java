// Part of the backend stand-in: home tab, search, categories and brands lists, goods search.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Reply.obj;

/** Endpoints of the home and classify tabs. */
final class HomeApi {

    static final int PAGE = 10;

    private final State s;

    HomeApi(State s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.signed("api/index_update/indexInfo", this::homeData);
        server.signed("api/index/index", this::homeGoods);
        server.signed("api/index/indexLoad", this::homeMoreGoods);
        server.signed("api/index_update/indexLoads", this::homeClassifyData);
        server.signed("api/index/hotSearch", this::hotSearch);
        server.signed("api/index/top", this::recommendGoods);
        server.signed("api/user/userGetCoupon", this::newUserCoupons);
        server.signed("api/index/category", this::categories);
        server.signed("api/index/brand", this::brands);
        server.signed("api/cate/getBrand", this::brandsOfCategories);
        server.signed("api/cate/indexInfo", this::search);
        server.signed("api/index/barcode_to_goods", this::barcode);
        server.signed("api/index/recommend", this::recommendList);
        server.signed("api/index/indexCateLoad", this::homeClassifyData);
        server.signed("api/index/indexCate", this::categoryGoods);
        server.signed("api/index_update/special", this::specials);
        server.signed("api/index_update/activeList", this::qualityActivities);
        server.signed("api/index_update/activeTitle", this::qualityGoods);
        server.signed("api/index/activeList", this::activityGoods);
        server.signed("api/index_update/major", this::bigBrands);
        server.signed("api/zeroact/index", this::zeroList);
        server.signed("api/bargain/detail", this::zeroDetails);
        server.plain("index/zero/help", this::zeroHelp);
    }

    /** Goods tagged with the user's interests first; the user's saved labels when none are sent. */
    private List<State.Goods> forLabels(Req r, String key) {
        String labels = r.str(key);
        if (labels.isEmpty() && r.userOrNull() != null) {
            labels = r.userOrNull().labels;
        }
        return s.goodsForLabels(labels);
    }

    private List<Object> summaries(List<State.Goods> goods) {
        List<Object> out = new ArrayList<>();
        for (State.Goods g : goods) {
            out.add(s.summary(g));
        }
        return out;
    }

    /** Each top category with its first goods for the user's labels. */
    private Reply categoryGoods(Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Category c : s.seed.categories) {
            List<State.Goods> goods = new ArrayList<>();
            for (State.Goods g : forLabels(r, "labels")) {
                if (s.inCategory(g, c.id)) {
                    goods.add(g);
                }
            }
            out.add(obj("id", c.id, "name", c.name, "image", s.img(c.image),
                    "goods", summaries(Reply.page(goods, 1, PAGE))));
        }
        return Reply.ok(out);
    }

    /** The whole home page: banner, entries, category grids, zero-buy row, tabs and first goods page. */
    private Reply homeData(Req r) {
        State.Goods special = null;
        State.Goods quality = null;
        for (State.Goods g : s.seed.goods) {
            if (g.special && special == null) {
                special = g;
            }
            if (g.quality && quality == null) {
                quality = g;
            }
        }
        List<Object> top = new ArrayList<>();
        List<Object> category = new ArrayList<>();
        for (State.Category c : s.seed.categories) {
            List<Object> child = new ArrayList<>();
            for (State.Category k : c.child) {
                child.add(obj("id", k.id, "name", k.name, "image", s.img(k.image),
                        "category_ids", k.id, "brand_ids", "0"));
            }
            top.add(obj("id", c.id, "name", c.name, "image", s.img(c.image), "child", child));
            category.add(obj("id", c.id, "name", c.name));
        }
        List<Object> zero = new ArrayList<>();
        for (State.Goods g : s.seed.goods) {
            if (g.zero) {
                Map<String, Object> z = s.summary(g);
                z.put("zeroStatus", 1);
                zero.add(z);
            }
        }
        List<Object> banners = new ArrayList<>();
        for (State.Banner b : s.seed.banners) {
            banners.add(obj("image", s.img(b.image), "url", b.url.isEmpty() ? "" : s.baseUrl + b.url.substring(1),
                    "note", b.note));
        }
        State.Brand firstBrand = s.seed.brands.get(0);
        return Reply.ok(obj(
                "shopName", s.seed.shopName,
                "special", special == null ? null : withImage(s.summary(special)),
                "index_image", s.img(s.seed.banners.get(0).image),
                "act_image", quality == null ? "" : s.img(quality.imgs.get(0)),
                "brand_image", s.img(firstBrand.image),
                "top", top,
                "titleInfo", s.seed.titleInfo,
                "zero_list", zero,
                "banner", banners,
                "category", category,
                "labels", summaries(Reply.page(forLabels(r, "labels"), 1, PAGE))));
    }

    private static Map<String, Object> withImage(Map<String, Object> goods) {
        goods.put("image", goods.get("goods_image"));
        return goods;
    }

    /** api/index/index: the recommended goods for the labels, first page. */
    private Reply homeGoods(Req r) {
        return Reply.ok(obj("goods", summaries(Reply.page(forLabels(r, "labels"), 1, PAGE))));
    }

    private Reply homeMoreGoods(Req r) {
        return Reply.ok(summaries(Reply.page(forLabels(r, "labels"), r.page(), PAGE)));
    }

    /** type 1: recommended goods for the labels in cid; type 2: goods of category cid. */
    private Reply homeClassifyData(Req r) {
        List<State.Goods> goods;
        if ("1".equals(r.str("type"))) {
            goods = forLabels(r, "cid");
        } else {
            goods = s.goodsInCategory(r.needNum("cid"));
        }
        return Reply.ok(summaries(Reply.page(goods, r.page(), PAGE)));
    }

    private Reply hotSearch(Req r) {
        List<Object> out = new ArrayList<>();
        int id = 1;
        for (String w : s.seed.hotWords) {
            out.add(obj("id", id++, "title", w, "name", w));
        }
        return Reply.ok(out);
    }

    /** The daily pick: recommended goods, best-selling first. */
    private Reply recommendGoods(Req r) {
        List<State.Goods> goods = new ArrayList<>();
        for (State.Goods g : s.seed.goods) {
            if (g.recommend) {
                goods.add(g);
            }
        }
        goods.sort(Comparator.comparingInt((State.Goods g) -> g.sales).reversed());
        return Reply.ok(summaries(goods));
    }

    /** The new-user coupons not shown yet; each is shown once. */
    private Reply newUserCoupons(Req r) {
        State.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (State.Held h : s.heldOf(u)) {
            if (h.coupon != null && h.coupon.newUser && !h.announced) {
                h.announced = true;
                out.add(s.couponJson(h));
            }
        }
        return Reply.ok(out);
    }

    /** The category tree: top, group, leaf. */
    private Reply categories(Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Category c : s.seed.categories) {
            out.add(category(c));
        }
        return Reply.ok(out);
    }

    private Map<String, Object> category(State.Category c) {
        List<Object> child = new ArrayList<>();
        for (State.Category k : c.child) {
            child.add(category(k));
        }
        return obj("id", c.id, "name", c.name, "image", s.img(c.image), "description", c.description,
                "child", child);
    }

    /** All brands grouped by initial: {"A":[{id,name,image}],...}. */
    private Reply brands(Req r) {
        return Reply.ok(byLetter(new ArrayList<>(s.seed.brands)));
    }

    /** Brands having goods in any of the categories in cid (comma list); all brands when cid is empty. */
    private Reply brandsOfCategories(Req r) {
        List<Integer> cids = State.ints(r.str("cid"));
        List<State.Brand> out = new ArrayList<>();
        for (State.Brand b : s.seed.brands) {
            for (State.Goods g : s.seed.goods) {
                if (g.brand == b.id && (cids.isEmpty() || anyCategory(g, cids)) && !out.contains(b)) {
                    out.add(b);
                }
            }
        }
        return Reply.ok(byLetter(out));
    }

    private boolean anyCategory(State.Goods g, List<Integer> cids) {
        for (Integer c : cids) {
            if (s.inCategory(g, c)) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> byLetter(List<State.Brand> brands) {
        Map<String, Object> out = new TreeMap<>();
        for (State.Brand b : brands) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) out.computeIfAbsent(b.letter, k -> new ArrayList<>());
            list.add(obj("id", b.id, "name", b.name, "image", s.img(b.image)));
        }
        return out;
    }

    /**
     * Goods search: cate_id and brand_id are comma lists ("" or "0" = any), name a keyword; sort by
     * inc or price (1 ascending, 2 descending) or discount (1 = biggest first).
     */
    private Reply search(Req r) {
        List<Integer> cates = State.ints(r.str("cate_id"));
        List<Integer> brands = State.ints(r.str("brand_id"));
        brands.remove(Integer.valueOf(0));
        String name = r.str("name").trim();
        List<State.Goods> hits = new ArrayList<>();
        for (State.Goods g : s.seed.goods) {
            if (!cates.isEmpty() && !anyCategory(g, cates)) {
                continue;
            }
            if (!brands.isEmpty() && !brands.contains(g.brand)) {
                continue;
            }
            if (!name.isEmpty() && !matches(g, name)) {
                continue;
            }
            hits.add(g);
        }
        sort(hits, r);
        return Reply.ok(summaries(Reply.page(hits, r.page(), PAGE)));
    }

    private boolean matches(State.Goods g, String keyword) {
        State.Brand b = s.brandsById.get(g.brand);
        State.Category c = s.catsById.get(g.cate);
        return g.title.contains(keyword) || (b != null && b.name.contains(keyword))
                || (c != null && c.name.contains(keyword));
    }

    /** Price over original price (1 when there is no original price): smaller is a bigger discount. */
    private static BigDecimal discount(State.Goods g) {
        BigDecimal orig = State.money(g.original_price);
        return orig.signum() == 0 ? BigDecimal.ONE : State.money(g.price).divide(orig, 4, RoundingMode.HALF_UP);
    }

    private Reply barcode(Req r) {
        String code = r.need("barcode_num").trim();
        for (State.Goods g : s.seed.goods) {
            if (g.barcode.equals(code)) {
                return Reply.ok(obj("good_id", g.id, "goods_id", g.id));
            }
        }
        throw ApiError.refuse("未找到该商品");
    }

    /** Today's specials (10 a page) with the day's banner and dates. */
    private Reply specials(Req r) {
        List<Object> goods = new ArrayList<>();
        for (State.Goods g : s.seed.goods) {
            if (g.special) {
                Map<String, Object> m = s.summary(g);
                m.put("service", g.is_mail);
                goods.add(m);
            }
        }
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        return Reply.ok(obj("configs", obj("image", s.img(s.seed.banners.get(0).image),
                "today", State.day(now), "yesterday", State.day(now - day), "tomorrow", State.day(now + day)),
                "goodInfo", Reply.page(goods, r.page(), PAGE)));
    }

    private List<State.Goods> quality(int cateId, int brandId) {
        List<State.Goods> out = new ArrayList<>();
        for (State.Goods g : s.seed.goods) {
            if (g.quality && (cateId == 0 || s.inCategory(g, cateId)) && (brandId == 0 || g.brand == brandId)) {
                out.add(g);
            }
        }
        return out;
    }

    /** Quality goods: one activity per brand that has some, and one tab per top category. */
    private Reply qualityActivities(Req r) {
        List<Object> acts = new ArrayList<>();
        for (State.Brand b : s.seed.brands) {
            List<State.Goods> goods = quality(0, b.id);
            if (goods.isEmpty()) {
                continue;
            }
            BigDecimal best = BigDecimal.ONE;
            for (State.Goods g : goods) {
                best = best.min(discount(g));
            }
            int tenths = best.multiply(BigDecimal.TEN).setScale(0, RoundingMode.HALF_UP).intValue();
            acts.add(obj("act_id", b.id, "brand", b.name, "title", b.desc, "img", s.img(b.banner),
                    "discount", tenths >= 10 ? 0 : tenths, "goodInfo", summaries(goods)));
        }
        List<Object> titles = new ArrayList<>();
        for (State.Category c : s.seed.categories) {
            if (!quality(c.id, 0).isEmpty()) {
                titles.add(obj("id", c.id, "title", c.name));
            }
        }
        return Reply.ok(obj("image", s.img(s.seed.banners.get(0).image), "activeImg", acts, "activeTitle", titles));
    }

    /** Quality goods of the tab's category (active_id). */
    private Reply qualityGoods(Req r) {
        return Reply.ok(summaries(Reply.page(quality(r.needNum("active_id"), 0), r.page(), PAGE)));
    }

    /** Goods of one quality activity (active_id = brand), sorted like the goods search. */
    private Reply activityGoods(Req r) {
        List<State.Goods> goods = quality(0, r.needNum("active_id"));
        sort(goods, r);
        return Reply.ok(summaries(Reply.page(goods, r.page(), PAGE)));
    }

    /** Big brands (10 a page): each brand with its banner and best seller. */
    private Reply bigBrands(Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Brand b : s.seed.brands) {
            State.Goods best = null;
            for (State.Goods g : s.seed.goods) {
                if (g.brand == b.id && (best == null || g.sales > best.sales)) {
                    best = g;
                }
            }
            out.add(obj("brand_id", b.id, "title", b.desc, "image", s.img(b.banner), "logo", s.img(b.image),
                    "brandName", obj("name", b.name), "goods", best == null ? null : s.summary(best)));
        }
        return Reply.ok(Reply.page(out, r.page(), PAGE));
    }

    private Reply zeroList(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Goods g : s.seed.goods) {
            if (g.zero) {
                Map<String, Object> m = s.summary(g);
                m.put("zeroStatus", "1");
                list.add(m);
            }
        }
        return Reply.ok(obj("banner", s.img(s.seed.banners.get(0).image), "list", Reply.page(list, r.page(), PAGE)));
    }

    /** A zero-buy goods and, for a logged-in user, how far the friends' help has got. */
    private Reply zeroDetails(Req r) {
        State.Goods g = s.goods(r.needNum("id"));
        if (!g.zero) {
            throw ApiError.refuse("该商品不参加0元购");
        }
        State.User u = r.userOrNull();
        State.ZeroTask t = u == null ? null : s.zeroTask(u, g);
        List<Object> images = new ArrayList<>();
        for (String i : g.imgs) {
            images.add(s.img(i));
        }
        List<Object> helpers = new ArrayList<>();
        BigDecimal left = State.money(g.price);
        int state = 0;
        long end = System.currentTimeMillis() + State.ZERO_DAYS_MS;
        if (t != null) {
            for (String h : t.helpers) {
                helpers.add(obj("nickname", h, "avatar_url", ""));
            }
            left = State.zeroLeft(t);
            state = State.zeroState(t);
            end = t.start + State.ZERO_DAYS_MS;
        }
        List<Object> rules = new ArrayList<>();
        rules.add("1. 邀请" + g.zeroNum + "位好友助力即可0元领取");
        rules.add("2. 每位好友助力减免" + State.fmt(State.money(g.price).divide(BigDecimal.valueOf(g.zeroNum), 2,
                RoundingMode.DOWN)) + "元");
        rules.add("3. 活动时间3天，过期未完成视为失败");
        String url = s.baseUrl + "index/zero/help?goods_id=" + g.id + (u == null ? "" : "&uid=" + u.id);
        return Reply.ok(obj(
                "info", obj("name", g.title, "zero_title", "0元抢" + g.title, "zero_image", s.img(g.imgs.get(0)),
                        "zero_type", "1", "buy_count", String.valueOf(g.sales), "price", g.price, "service", g.is_mail,
                        "goods_images", images, "zero_num", g.zeroNum, "detail_content", g.detail),
                "is_receive", state, "position", "1", "message", "快来帮我助力",
                "urlinfo", obj("title", "0元抢" + g.title, "url", url),
                "userzero_money", State.fmt(State.money(g.price).subtract(left)), "userzero_price", State.fmt(left),
                "userzero_count", helpers.size(), "endtime_date", State.date(end),
                "userzero_log", helpers, "rult", rules));
    }

    /** The shared help page: a friend opening it helps the user (goods_id, uid; nickname optional). */
    private Reply zeroHelp(Req r) {
        State.User u = s.usersById.get(r.needNum("uid"));
        State.Goods g = s.goods(r.needNum("goods_id"));
        if (u == null || !g.zero) {
            throw ApiError.refuse("助力链接无效");
        }
        State.ZeroTask t = s.zeroTask(u, g);
        int state = State.zeroState(t);
        if (state != 0 && state != 1) {
            throw ApiError.refuse(state == 6 ? "活动已结束" : "已经不需要助力了");
        }
        String name = r.str("nickname").isEmpty() ? "好友" + (t.helpers.size() + 1) : r.str("nickname");
        t.helpers.add(name);
        return Reply.done("助力成功");
    }

    /**
     * inc or price: 1 ascending, 2 descending; discount 1: biggest first. The app always sends all
     * three (defaults inc 1, price 1, discount 0), so a tapped discount or price 2 wins over inc.
     */
    private void sort(List<State.Goods> hits, Req r) {
        Comparator<State.Goods> order = null;
        int inc = r.num("inc", 0);
        int price = r.num("price", 0);
        if (r.num("discount", 0) == 1) {
            order = Comparator.comparing(HomeApi::discount);
        } else if (price == 2 || (price == 1 && inc == 0)) {
            order = Comparator.comparing(g -> State.money(g.price));
            order = price == 2 ? order.reversed() : order;
        } else if (inc == 1 || inc == 2) {
            order = Comparator.comparingInt(g -> g.inc);
            order = inc == 2 ? order.reversed() : order;
        }
        if (order != null) {
            hits.sort(order);
        }
    }

    /** "Recommended for you": by labels, optionally within category cid. */
    private Reply recommendList(Req r) {
        List<State.Goods> goods = new ArrayList<>();
        int cid = r.num("cid", 0);
        for (State.Goods g : forLabels(r, "labels")) {
            if (cid == 0 || s.inCategory(g, cid)) {
                goods.add(g);
            }
        }
        return Reply.ok(summaries(Reply.page(goods, r.page(), PAGE)));
    }
}
