// Part of the backend stand-in: the community ("find"): posts, comments, likes, collections, follows, topics.
package backend;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import static backend.Reply.obj;

/** Endpoints of the community screens. Posts carry the media addresses the app uploaded them under. */
final class FindApi {

    private final State s;

    FindApi(State s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.upload = this::formUpload;
        server.signed("api/found/add", this::release);
        server.signed("api/found/index_fx", this::discover);
        server.signed("api/found/index_fj", this::nearby);
        server.signed("api/found/index_gz", this::following);
        server.signed("api/found/detail", this::detail);
        server.signed("api/found/found_like", this::like);
        server.signed("api/found/found_collect", this::collect);
        server.signed("api/found/user_follow", this::follow);
        server.signed("api/found/comment_list", this::comments);
        server.signed("api/found/add_reply_comment", this::comment);
        server.signed("api/found/comment_idget", this::replies);
        server.signed("api/found/like_comment", this::likeComment);
        server.signed("api/founduser/del_comment", this::deleteComment);
        server.signed("api/founduser/comment_list", this::myComments);
        server.signed("api/founduser/follow_list", this::myFollows);
        server.signed("api/founduser/fans_list", this::myFans);
        server.signed("api/founduser/like_collect", this::likesAndCollects);
        server.signed("api/founduser/homepage", this::homepage);
        server.signed("api/founduser/homepage_collect", this::homepageCollects);
        server.signed("api/founduser/homepage_found", this::homepagePosts);
        server.signed("api/found/addshow", this::topics);
        server.plain("api/qiniu/gettoken_img", r -> uploadToken("img"));
        server.plain("api/qiniu/gettoken_video", r -> uploadToken("video"));
        server.plain("api/qiniu/qiniu_del", this::deleteMedia);
    }

    private static String name(State.User u) {
        return u.nickname.isEmpty() ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.nickname;
    }

    private List<Integer> followsOf(State.User u) {
        return s.follows.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private List<State.Comment> commentsOf(State.Post p) {
        List<State.Comment> out = new ArrayList<>();
        for (State.Comment c : s.comments) {
            if (c.post == p && !c.deleted) {
                out.add(c);
            }
        }
        return out;
    }

    private State.Post post(Req r, String key) {
        int id = r.needNum(key);
        for (State.Post p : s.posts) {
            if (p.id == id) {
                return p;
            }
        }
        throw ApiError.refuse("动态不存在");
    }

    /** A post in a feed; viewer may be null. */
    private Map<String, Object> postJson(State.Post p, State.User viewer) {
        boolean liked = viewer != null && p.likes.contains(viewer.id);
        boolean collected = viewer != null && p.collects.contains(viewer.id);
        List<Object> firstComments = new ArrayList<>();
        List<State.Comment> cs = commentsOf(p);
        for (int i = 0; i < Math.min(2, cs.size()); i++) {
            firstComments.add(obj("nickname", name(cs.get(i).user), "info", cs.get(i).info));
        }
        return obj("id", p.id, "user_id", p.user.id, "nickname", name(p.user), "avatar_url", p.user.avatar,
                "content", p.content, "type", p.type, "src", p.src, "gif", p.gif,
                "praise_num", p.likes.size(), "collection_num", p.collects.size(), "comments_num", cs.size(),
                "share_num", 0, "look_num", p.looks, "likestatus", liked ? 1 : 0, "collectstatus", collected ? 1 : 0,
                "tag", liked ? 2 : 1, "comment", firstComments, "lables_name", p.labelsName,
                "address", p.address, "add_time", State.date(p.time), "distance", "");
    }

    private List<Object> feed(List<State.Post> posts, State.User viewer, Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Post p : Reply.page(posts, r.page(), HomeApi.PAGE)) {
            out.add(postJson(p, viewer));
        }
        return out;
    }

    private List<State.Post> newestFirst() {
        List<State.Post> out = new ArrayList<>();
        for (int i = s.posts.size() - 1; i >= 0; i--) {
            out.add(s.posts.get(i));
        }
        return out;
    }

    // ---- posts ----

    private Reply release(Req r) {
        State.User u = r.user();
        int type = r.num("type", 1);
        String src = type == 2 ? r.str("path") : r.str("src");
        if (src.isEmpty() && r.str("src").isEmpty()) {
            throw ApiError.refuse("请上传图片或视频");
        }
        State.Post p = new State.Post();
        p.id = s.newId();
        p.user = u;
        p.type = type;
        p.content = r.str("content");
        p.src = src.isEmpty() ? r.str("src") : src;
        p.gif = r.str("gif");
        p.labelsId = r.str("lables_id");
        p.labelsName = r.str("lables_name");
        p.lon = parse(r.str("lon"));
        p.lat = parse(r.str("lat"));
        p.address = r.str("province") + r.str("city") + r.str("area") + r.str("address");
        p.time = System.currentTimeMillis();
        s.posts.add(p);
        return Reply.done("发布成功");
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Reply discover(Req r) {
        return Reply.ok(feed(newestFirst(), r.userOrNull(), r));
    }

    /** Posts nearest to (lon, lat) first, with the distance. */
    private Reply nearby(Req r) {
        double lon = parse(r.str("lon"));
        double lat = parse(r.str("lat"));
        List<State.Post> posts = newestFirst();
        posts.sort((a, b) -> Double.compare(km(a, lon, lat), km(b, lon, lat)));
        List<Object> out = new ArrayList<>();
        for (State.Post p : Reply.page(posts, r.page(), HomeApi.PAGE)) {
            Map<String, Object> m = postJson(p, r.userOrNull());
            double d = km(p, lon, lat);
            m.put("distance", d < 1 ? Math.round(d * 1000) + "m" : String.format("%.1fkm", d));
            out.add(m);
        }
        return Reply.ok(out);
    }

    private static double km(State.Post p, double lon, double lat) {
        double dLat = Math.toRadians(p.lat - lat);
        double dLon = Math.toRadians(p.lon - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(p.lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Posts of followed users; users to follow, for a user who follows nobody, and everyone else's posts. */
    private Reply following(Req r) {
        State.User u = r.user();
        List<Integer> mine = followsOf(u);
        List<State.Post> followed = new ArrayList<>();
        List<State.Post> others = new ArrayList<>();
        for (State.Post p : newestFirst()) {
            (mine.contains(p.user.id) ? followed : others).add(p);
        }
        List<Object> recommend = new ArrayList<>();
        for (State.Post p : others) {
            if (p.user != u && mine.isEmpty() && recommend.size() < 5) {
                Map<String, Object> m = obj("id", p.user.id, "nickname", name(p.user), "avatar_url", p.user.avatar);
                if (!recommend.contains(m)) {
                    recommend.add(m);
                }
            }
        }
        others.removeIf(p -> p.user == u);
        return Reply.ok(obj("recommend", recommend, "recommendlist", feed(others, u, r),
                "followlist", feed(followed, u, r)));
    }

    /** One post (seen once more); follow_count/collect_count/like_count say what the viewer did. */
    private Reply detail(Req r) {
        State.Post p = post(r, "id");
        State.User u = r.userOrNull();
        p.looks++;
        Map<String, Object> info = postJson(p, u);
        info.put("praise_num", p.likes.size());
        return Reply.ok(obj("info", info,
                "follow_count", u != null && followsOf(u).contains(p.user.id) ? 1 : 0,
                "collect_count", u != null && p.collects.contains(u.id) ? 1 : 0,
                "like_count", u != null && p.likes.contains(u.id) ? 1 : 0));
    }

    private static Reply toggle(List<Integer> set, int id, String on, String off) {
        if (set.remove(Integer.valueOf(id))) {
            return Reply.done(off);
        }
        set.add(id);
        return Reply.done(on);
    }

    private Reply like(Req r) {
        State.User u = r.user();
        return toggle(post(r, "id").likes, u.id, "点赞成功", "已取消点赞");
    }

    private Reply collect(Req r) {
        State.User u = r.user();
        return toggle(post(r, "id").collects, u.id, "收藏成功", "已取消收藏");
    }

    private Reply follow(Req r) {
        State.User u = r.user();
        State.User other = s.usersById.get(r.needNum("found_user_id"));
        if (other == null) {
            throw ApiError.refuse("用户不存在");
        }
        if (other == u) {
            throw ApiError.refuse("不能关注自己");
        }
        List<Integer> mine = followsOf(u);
        if (mine.remove(Integer.valueOf(other.id))) {
            return Reply.done("已取消关注");
        }
        mine.add(0, other.id);
        return Reply.done("关注成功");
    }

    // ---- comments ----

    private State.Comment comment(int id) {
        for (State.Comment c : s.comments) {
            if (c.id == id && !c.deleted) {
                return c;
            }
        }
        throw ApiError.refuse("评论不存在");
    }

    private List<State.Comment> repliesOf(State.Comment c) {
        List<State.Comment> out = new ArrayList<>();
        for (State.Comment k : s.comments) {
            if (!k.deleted && k.parent != null && root(k) == c) {
                out.add(k);
            }
        }
        return out;
    }

    private static State.Comment root(State.Comment c) {
        while (c.parent != null) {
            c = c.parent;
        }
        return c;
    }

    private Map<String, Object> commentJson(State.Comment c, State.User viewer) {
        boolean liked = viewer != null && c.likes.contains(viewer.id);
        List<State.Comment> replies = c.parent == null ? repliesOf(c) : new ArrayList<>();
        Map<String, Object> m = obj("id", c.id, "uid", c.user.id, "puid", c.parent == null ? 0 : c.parent.user.id,
                "nickname", name(c.user), "avatar_url", c.user.avatar, "info", c.info,
                "add_time", State.date(c.time), "like_num", c.likes.size(), "likestatus", liked ? 1 : 0,
                "tag", liked ? 2 : 1, "down_num", replies.size());
        if (!replies.isEmpty()) {
            m.put("down", obj("nickname", name(replies.get(0).user), "info", replies.get(0).info));
        }
        return m;
    }

    /** Comments on the post (not the replies), newest first. */
    private Reply comments(Req r) {
        State.Post p = post(r, "id");
        List<Object> out = new ArrayList<>();
        List<State.Comment> cs = commentsOf(p);
        for (int i = cs.size() - 1; i >= 0; i--) {
            if (cs.get(i).parent == null) {
                out.add(commentJson(cs.get(i), r.userOrNull()));
            }
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    /** comment_id 0 (or empty) comments on the post found_id; otherwise replies to that comment. */
    private Reply comment(Req r) {
        State.User u = r.user();
        int parent = r.num("comment_id", 0);
        State.Comment to = parent == 0 ? null : comment(parent);
        // a reply from the comment's own page sends found_id 0: the comment names the post
        State.Post p = to != null && r.num("found_id", 0) == 0 ? to.post : post(r, "found_id");
        String info = r.need("info").trim();
        State.Comment c = new State.Comment();
        c.id = s.newId();
        c.post = p;
        c.user = u;
        if (to != null) {
            c.parent = to;
            if (c.parent.post != p) {
                throw ApiError.refuse("评论不存在");
            }
        }
        c.info = info;
        c.time = System.currentTimeMillis();
        s.comments.add(c);
        return Reply.done(parent == 0 ? "评论成功" : "回复成功");
    }

    /** A comment with its replies. */
    private Reply replies(Req r) {
        State.Comment c = comment(r.needNum("id"));
        List<Object> out = new ArrayList<>();
        for (State.Comment k : repliesOf(c)) {
            out.add(commentJson(k, r.userOrNull()));
        }
        return Reply.ok(obj("info", commentJson(c, r.userOrNull()), "reply", Reply.page(out, r.page(), HomeApi.PAGE)));
    }

    private Reply likeComment(Req r) {
        State.User u = r.user();
        return toggle(comment(r.needNum("id")).likes, u.id, "点赞成功", "已取消点赞");
    }

    private Reply deleteComment(Req r) {
        State.User u = r.user();
        State.Comment c = comment(r.needNum("id"));
        if (c.user != u) {
            throw ApiError.refuse("只能删除自己的评论");
        }
        c.deleted = true;
        for (State.Comment k : s.comments) {
            if (k.parent != null && root(k) == c) {
                k.deleted = true;
            }
        }
        return Reply.done("删除成功");
    }

    private Reply myComments(Req r) {
        State.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            State.Comment c = s.comments.get(i);
            if (c.user == u && !c.deleted) {
                out.add(obj("id", c.id, "uid", u.id, "info_id", c.post.id, "nickname", name(u), "avatar_url", u.avatar,
                        "pid", c.parent == null ? 0 : c.parent.id, "pinfo", c.parent == null ? "" : c.parent.info,
                        "info", c.info, "add_time", State.date(c.time), "gif", c.post.gif));
            }
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    // ---- people ----

    /** The user so_id names (someone's page), or the logged-in user when it is 0 or absent. */
    private State.User listOwner(Req r) {
        return r.num("so_id", 0) == 0 ? r.user() : person(r);
    }

    private Reply myFollows(Req r) {
        r.user();
        List<Object> out = new ArrayList<>();
        for (Integer id : followsOf(listOwner(r))) {
            State.User f = s.usersById.get(id);
            out.add(obj("found_user_id", f.id, "nickname", name(f), "avatar_url", f.avatar));
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    private List<State.User> fansOf(State.User u) {
        List<State.User> out = new ArrayList<>();
        for (State.User f : s.usersById.values()) {
            if (followsOf(f).contains(u.id)) {
                out.add(f);
            }
        }
        return out;
    }

    /** followstatus 1 when the logged-in user follows the fan. */
    private Reply myFans(Req r) {
        State.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (State.User f : fansOf(listOwner(r))) {
            out.add(obj("user_id", f.id, "nickname", name(f), "avatar_url", f.avatar,
                    "followstatus", followsOf(u).contains(f.id) ? 1 : 0));
        }
        return Reply.ok(Reply.page(out, r.page(), HomeApi.PAGE));
    }

    /** Likes and collections of the user's posts, and likes of the user's comments. */
    private Reply likesAndCollects(Req r) {
        State.User u = r.user();
        List<Object> likes = new ArrayList<>();
        List<Object> collects = new ArrayList<>();
        List<Object> comments = new ArrayList<>();
        for (State.Post p : newestFirst()) {
            if (p.user != u) {
                continue;
            }
            for (Integer id : p.likes) {
                State.User o = s.usersById.get(id);
                likes.add(obj("user_id", o.id, "info_id", p.id, "nickname", name(o), "avatar_url", o.avatar,
                        "addtime", (int) (p.time / 1000), "gif", p.gif));
            }
            for (Integer id : p.collects) {
                State.User o = s.usersById.get(id);
                collects.add(obj("user_id", o.id, "info_id", p.id, "nickname", name(o), "avatar_url", o.avatar,
                        "addtime", (int) (p.time / 1000), "gif", p.gif));
            }
        }
        // the app shows these as "赞了你的评论": likes on the user's comments; found_comment_id is the
        // post the comment is on (the app opens it as the post)
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            State.Comment c = s.comments.get(i);
            if (c.user != u || c.deleted) {
                continue;
            }
            for (Integer id : c.likes) {
                State.User o = s.usersById.get(id);
                comments.add(obj("user_id", o.id, "found_comment_id", c.post.id, "found_comment_uid", u.id,
                        "nickname", name(o), "avatar_url", o.avatar, "addtime", (int) (c.time / 1000),
                        "info", c.info));
            }
        }
        return Reply.ok(obj("like_list", Reply.page(likes, r.page(), HomeApi.PAGE),
                "comment_list", Reply.page(comments, r.page(), HomeApi.PAGE),
                "collect_list", Reply.page(collects, r.page(), HomeApi.PAGE)));
    }

    private State.User person(Req r) {
        State.User p = s.usersById.get(r.needNum("so_id"));
        if (p == null) {
            throw ApiError.refuse("用户不存在");
        }
        return p;
    }

    private Reply homepage(Req r) {
        State.User p = person(r);
        State.User viewer = r.userOrNull();
        int likesAndCollects = 0;
        for (State.Post post : s.posts) {
            if (post.user == p) {
                likesAndCollects += post.likes.size() + post.collects.size();
            }
        }
        return Reply.ok(obj("id", p.id, "nickname", name(p), "avatar_url", p.avatar,
                "follow_num", followsOf(p).size(), "fans_num", fansOf(p).size(), "like_collect_num", likesAndCollects,
                "follow_status", viewer != null && followsOf(viewer).contains(p.id) ? 1 : 0));
    }

    private Reply homepageCollects(Req r) {
        State.User p = person(r);
        List<State.Post> out = new ArrayList<>();
        for (State.Post post : newestFirst()) {
            if (post.collects.contains(p.id)) {
                out.add(post);
            }
        }
        return Reply.ok(feed(out, r.userOrNull(), r));
    }

    private Reply homepagePosts(Req r) {
        State.User p = person(r);
        List<State.Post> out = new ArrayList<>();
        for (State.Post post : newestFirst()) {
            if (post.user == p) {
                out.add(post);
            }
        }
        return Reply.ok(feed(out, r.userOrNull(), r));
    }

    private Reply topics(Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Topic t : s.seed.topics) {
            List<Object> down = new ArrayList<>();
            for (State.TopicItem i : t.down) {
                down.add(obj("id", i.id, "name", i.name, "weigh", i.weigh));
            }
            out.add(obj("name", t.name, "label_image", s.img(t.label_image), "down", down));
        }
        return Reply.ok(out);
    }

    // ---- media storage ----

    private static final Base64.Encoder B64 = Base64.getUrlEncoder();

    /** Qiniu's shape: access key, signature, base64url of the put policy {"scope","deadline"}. */
    private Reply uploadToken(String bucket) {
        String policy = B64.encodeToString(new Gson().toJson(obj("scope", bucket,
                "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8));
        // The token has Qiniu's three-part shape, but its access-key part is a fixed word. Its
        // signature is base64url of BackendServer.md5 applied to the encoded policy joined with
        // SIGN_SECRET_KEY. Qiniu instead uses the account's access key and signs the encoded
        // policy with HMAC-SHA1 under the secret key. Only tokens made by this method pass the
        // check in formUpload.
        return Reply.ok(obj("uptoken", "standin:" + sign(policy) + ":" + policy));
    }

    private static String sign(String policy) {
        return B64.encodeToString(BackendServer.md5(policy + BackendServer.SIGN_SECRET_KEY).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Qiniu's form upload: multipart fields file, key, token (and crc32); stores the file under
     * its key (served back at /key) and answers {"hash","key"}, or {"error"} on a bad request.
     */
    Map<String, Object> formUpload(String contentType, byte[] body) {
        Map<String, byte[]> parts = multipart(contentType, body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String[] t = token.split(":");
        if (t.length != 3 || !t[1].equals(sign(t[2]))) {
            return obj("error", "bad token");
        }
        Map<?, ?> policy = new Gson().fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), Map.class);
        if (((Number) policy.get("deadline")).longValue() < System.currentTimeMillis() / 1000) {
            return obj("error", "expired token");
        }
        byte[] file = parts.get("file");
        // A missing key is rejected here, while Qiniu accepts a form upload without a key and
        // names the file after its hash.
        if (file == null || !parts.containsKey("key")) {
            return obj("error", "file or key missing");
        }
        CRC32 crc = new CRC32();
        crc.update(file);
        if (parts.containsKey("crc32") && !new String(parts.get("crc32"), StandardCharsets.UTF_8).equals(String.valueOf(crc.getValue()))) {
            return obj("error", "crc32 not match");
        }
        String key = new String(parts.get("key"), StandardCharsets.UTF_8);
        s.images.put(key, file);
        // The returned hash is the file's CRC32 in hex, not the content etag that Qiniu computes
        // and returns.
        return obj("hash", Long.toHexString(crc.getValue()), "key", key);
    }

    /** The named parts of a multipart/form-data body. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> out = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return out;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            out.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }

    private Reply deleteMedia(Req r) {
        r.need("path");
        return Reply.done("删除成功");
    }
}
