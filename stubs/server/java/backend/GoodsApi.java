// Part of the backend stand-in: goods details, specs, collections, coupons of goods, brands.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

/** Endpoints of the goods and brand pages. */
final class GoodsApi {

    private final State s;

    GoodsApi(State s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.signed("api/goods/details", this::details);
        server.signed("api/goods/attrLoad", this::attr);
        server.signed("api/goods/collectionGood", this::collect);
        server.signed("api/user/user_collect", this::collections);
        server.signed("api/coupon/indexInfo", this::goodsCoupons);
        server.signed("api/coupon/sendCoupon", this::receiveCoupon);
        server.signed("api/goods/getCommon", this::evaluations);
        server.signed("api/goods/brandInfo", this::brand);
        server.signed("api/goods/brandLoad", this::brandGoods);
        server.signed("api/goods/brandFocus", this::followBrand);
        server.signed("api/user/user_brand", this::followedBrands);
        server.signed("api/goods/checkShare", this::shareImage);
        server.signed("api/goods/goods_share", this::share);
        server.signed("api/index_update/goodService", this::services);
    }

    private Reply details(Req r) {
        State.Goods g = s.goods(r.needNum("good_id"));
        State.User u = r.userOrNull();
        List<Object> imgs = new ArrayList<>();
        for (String i : g.imgs) {
            imgs.add(s.img(i));
        }
        List<Object> param = new ArrayList<>();
        for (State.Param p : g.param) {
            param.add(obj("key", p.key, "value", p.value));
        }
        List<Object> services = serviceList(g.services);
        StringBuilder serviceText = new StringBuilder();
        for (State.Service sv : s.seed.services) {
            if (g.services.contains(sv.id)) {
                serviceText.append(serviceText.length() > 0 ? "," : "").append(sv.title);
            }
        }
        List<Object> attr = new ArrayList<>();
        for (State.Attr a : g.attr) {
            List<Object> values = new ArrayList<>();
            for (State.AttrValue v : a.value) {
                values.add(obj("id", v.id, "name", v.name));
            }
            attr.add(obj("name", a.name, "value", values));
        }
        // "best buys": other goods of the same brand or top category
        List<Object> collocation = new ArrayList<>();
        for (State.Goods o : s.seed.goods) {
            if (o != g && (o.brand == g.brand || s.inCategory(o, topOf(g)))) {
                collocation.add(s.summary(o));
            }
        }
        List<Object> common = new ArrayList<>();
        List<State.Evaluation> evs = evaluationsOf(g);
        for (int i = 0; i < Math.min(2, evs.size()); i++) {
            common.add(evaluationJson(evs.get(i)));
        }
        boolean collected = u != null && s.goodsCollections.getOrDefault(u.id, new ArrayList<>()).contains(g.id);
        int coupons = 0;
        for (State.Coupon c : s.seed.coupons) {
            if (!c.newUser && (c.goods.isEmpty() || c.goods.contains(g.id))) {
                coupons++;
            }
        }
        String vipPrice = State.fmt(State.money(g.price).multiply(new java.math.BigDecimal("0.95")));
        String save = State.fmt(State.money(g.price).subtract(State.money(vipPrice)));
        boolean newUser = u == null || s.ordersOf(u).isEmpty();
        return Reply.ok(obj(
                "id", g.id, "goods_id", g.id, "title", g.title, "price", g.price, "original_price", g.original_price,
                "inventory", String.valueOf(s.stockOf(g, null)), "imgs", imgs, "inc", String.valueOf(g.inc),
                "sales", g.sales, "brand_id", g.brand,
                "levelInfo", obj("levelStatus", 1, "levelStr", "开通会员",
                        "oneDesc", "会员价：￥" + vipPrice, "twoDesc", "开通会员预计可省" + save + "元"),
                "couponTexe", coupons > 0 ? "可领" + coupons + "张优惠券" : "",
                "agreement", g.quality ? "1" : "0",
                "switchs", "1", "service", serviceText.toString(), "is_tax", g.is_tax, "is_mail", g.is_mail,
                "role", newUser ? "0" : "1",
                "mess", newUser ? "新人首单立减" : "商家返利:￥" + save + "元",
                "is_collect", collected ? "1" : "0",
                "collocation", collocation, "param", param, "services", services, "attr", attr,
                "common", common, "detail_content", g.detail));
    }

    private int topOf(State.Goods g) {
        State.Category c = s.catsById.get(g.cate);
        while (c != null && s.parentOf.get(c.id) != null) {
            c = s.parentOf.get(c.id);
        }
        return c == null ? -1 : c.id;
    }

    private List<Object> serviceList(List<Integer> ids) {
        List<Object> out = new ArrayList<>();
        for (State.Service sv : s.seed.services) {
            if (ids == null || ids.contains(sv.id)) {
                out.add(obj("id", sv.id, "title", sv.title, "desc", sv.content, "content", sv.content, "url", ""));
            }
        }
        return out;
    }

    private Reply services(Req r) {
        return Reply.ok(serviceList(null));
    }

    /** Price, stock and picture of one combination of attribute values ("3_5"). */
    private Reply attr(Req r) {
        State.Goods g = s.goods(r.needNum("good_id"));
        State.Sku sku = s.sku(g, r.need("attr"));
        if (sku == null) {
            throw ApiError.refuse("该商品没有规格");
        }
        return Reply.ok(obj("price", sku.price, "stock_num", String.valueOf(sku.stock), "stock_img", s.img(sku.img),
                "attr", sku.attr, "attr_name", State.attrText(g, sku)));
    }

    /** Toggles the goods in the user's collection; answers the new state (1 collected, 0 not). */
    private Reply collect(Req r) {
        State.User u = r.user();
        State.Goods g = s.goods(r.needNum("good_id"));
        List<Integer> mine = s.goodsCollections.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (mine.remove(Integer.valueOf(g.id))) {
            return Reply.ok("已取消收藏", 0);
        }
        mine.add(0, g.id);
        return Reply.ok("收藏成功", 1);
    }

    private Reply collections(Req r) {
        State.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (Integer id : s.goodsCollections.getOrDefault(u.id, new ArrayList<>())) {
            State.Goods g = s.goodsById.get(id);
            Map<String, Object> m = s.summary(g);
            State.Brand b = s.brandsById.get(g.brand);
            m.put("brand_name", b == null ? "" : b.name);
            out.add(m);
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    /** Coupons that can be taken for this goods; userStatus 1 = can take, 0 = taken. */
    private Reply goodsCoupons(Req r) {
        State.Goods g = s.goods(r.needNum("goods_id"));
        State.User u = r.userOrNull();
        List<Object> out = new ArrayList<>();
        for (State.Coupon c : s.seed.coupons) {
            if (c.newUser || !(c.goods.isEmpty() || c.goods.contains(g.id))) {
                continue;
            }
            out.add(obj("id", c.id, "coupon_id", c.id, "title", c.title, "money", c.money, "basemoey", c.full,
                    "range", c.goods.isEmpty() ? "全场通用" : "限指定商品", "days", c.days,
                    "end_time", "领取后" + c.days + "天内有效",
                    "userStatus", u != null && holds(u, c) ? 0 : 1));
        }
        return Reply.ok(out);
    }

    private boolean holds(State.User u, State.Coupon c) {
        for (State.Held h : s.heldOf(u)) {
            if (h.coupon == c) {
                return true;
            }
        }
        return false;
    }

    private Reply receiveCoupon(Req r) {
        State.User u = r.user();
        int id = r.needNum("coupon_id");
        for (State.Coupon c : s.seed.coupons) {
            if (c.id == id && !c.newUser) {
                if (holds(u, c)) {
                    throw ApiError.refuse("您已领取过该优惠券");
                }
                s.give(u, c, null);
                return Reply.done("领取成功");
            }
        }
        throw ApiError.refuse("优惠券不存在");
    }

    List<State.Evaluation> evaluationsOf(State.Goods g) {
        List<State.Evaluation> out = new ArrayList<>();
        for (int i = s.evaluations.size() - 1; i >= 0; i--) {
            if (s.evaluations.get(i).goods == g) {
                out.add(s.evaluations.get(i));
            }
        }
        return out;
    }

    Map<String, Object> evaluationJson(State.Evaluation e) {
        List<Object> images = new ArrayList<>(e.images);
        String name = e.user.nickname.isEmpty()
                ? e.user.phone.substring(0, 3) + "****" + e.user.phone.substring(7) : e.user.nickname;
        return obj("id", e.id, "name", name, "nickname", name, "headImg", e.user.avatar, "avatar_url", e.user.avatar,
                "level", e.level, "content", e.content, "time", State.day(e.time), "images", images,
                "goods_id", e.goods.id, "goods_name", e.goods.title);
    }

    private Reply evaluations(Req r) {
        State.Goods g = s.goods(r.needNum("good_id"));
        List<Object> out = new ArrayList<>();
        for (State.Evaluation e : evaluationsOf(g)) {
            out.add(evaluationJson(e));
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    private State.Brand brandOf(Req r, String key) {
        State.Brand b = s.brandsById.get(r.needNum(key));
        if (b == null) {
            throw ApiError.refuse("品牌不存在");
        }
        return b;
    }

    private List<State.Goods> goodsOfBrand(State.Brand b, int cateId) {
        List<State.Goods> out = new ArrayList<>();
        for (State.Goods g : s.seed.goods) {
            if (g.brand == b.id && (cateId == 0 || s.inCategory(g, cateId))) {
                out.add(g);
            }
        }
        return out;
    }

    /** Brand page: newest and best-selling goods, and one tab per top category it sells in. */
    private Reply brand(Req r) {
        State.Brand b = brandOf(r, "brand");
        State.User u = r.userOrNull();
        List<State.Goods> goods = goodsOfBrand(b, 0);
        List<Object> newProducts = new ArrayList<>();
        for (int i = goods.size() - 1; i >= 0; i--) {
            newProducts.add(s.summary(goods.get(i)));
        }
        List<State.Goods> hot = new ArrayList<>(goods);
        hot.sort((x, y) -> y.sales - x.sales);
        List<Object> hotStyle = new ArrayList<>();
        for (State.Goods g : hot) {
            hotStyle.add(s.summary(g));
        }
        List<Object> shops = new ArrayList<>();
        for (State.Category c : s.seed.categories) {
            List<State.Goods> in = goodsOfBrand(b, c.id);
            if (!in.isEmpty()) {
                List<Object> shop = new ArrayList<>();
                for (State.Goods g : Reply.page(in, 1, HomeApi.PAGE)) {
                    shop.add(s.summary(g));
                }
                shops.add(obj("cate_id", c.id, "name", c.name, "shop", shop));
            }
        }
        boolean follows = u != null && s.brandFollows.getOrDefault(u.id, new ArrayList<>()).contains(b.id);
        return Reply.ok(obj("id", b.id, "name", b.name, "desc", b.desc, "brand_image", s.img(b.banner),
                "image", s.img(b.image), "is_follow", follows ? 1 : 0,
                "new_products", newProducts, "hot_style", hotStyle, "shops", shops));
    }

    private Reply brandGoods(Req r) {
        State.Brand b = brandOf(r, "brand");
        List<Object> out = new ArrayList<>();
        for (State.Goods g : Reply.page(goodsOfBrand(b, r.num("cate_id", 0)), r.page(), HomeApi.PAGE)) {
            out.add(s.summary(g));
        }
        return Reply.ok(out);
    }

    /** Toggles following the brand; answers the new state (1 following, 0 not). */
    private Reply followBrand(Req r) {
        State.User u = r.user();
        State.Brand b = brandOf(r, "brand_id");
        List<Integer> mine = s.brandFollows.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (mine.remove(Integer.valueOf(b.id))) {
            return Reply.ok("已取消关注", 0);
        }
        mine.add(0, b.id);
        return Reply.ok("关注成功", 1);
    }

    private Reply followedBrands(Req r) {
        State.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (Integer id : s.brandFollows.getOrDefault(u.id, new ArrayList<>())) {
            State.Brand b = s.brandsById.get(id);
            List<Object> goods = new ArrayList<>();
            for (State.Goods g : goodsOfBrand(b, 0)) {
                goods.add(s.summary(g));
            }
            out.add(obj("brand_id", b.id, "brand_name", b.name, "brand_image", s.img(b.image), "goodslist", goods));
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    /** The picture to share for a goods (its first image, absolute). */
    private Reply shareImage(Req r) {
        State.Goods g = s.goods(r.needNum("goods_id"));
        return Reply.ok(s.imgUrl(g.imgs.get(0)));
    }

    private Reply share(Req r) {
        s.goods(r.needNum("goods_id"));
        return Reply.done("分享成功");
    }
}
