// Part of the backend stand-in: one decoded request as a handler sees it.
package backend;

import java.util.Map;

/** The plain parameter map of a call, its api token and the logged-in user (null if none was sent). */
final class Req {
    final String path;
    final Map<String, String> p;
    final String token;
    private final State.User user;

    Req(String path, Map<String, String> p, String token, State.User user) {
        this.path = path;
        this.p = p;
        this.token = token;
        this.user = user;
    }

    /** The value, "" when absent. */
    String str(String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    /** The value; a missing or empty one answers 202. */
    String need(String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new ApiError(BackendServer.MISSING_PARAMETER, "缺少参数" + key);
        }
        return v;
    }

    int num(String key, int def) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(BackendServer.REQUEST_MODE_ERROR, "参数" + key + "不合法");
        }
    }

    /** A required int parameter. */
    int needNum(String key) {
        need(key);
        return num(key, 0);
    }

    int page() {
        return Math.max(1, num("page", 1));
    }

    /** The user the call was made as, or null when no user_id was sent. */
    State.User userOrNull() {
        return user;
    }

    /** The user; without one the app is told to log in again (205). */
    State.User user() {
        if (user == null) {
            throw new ApiError(BackendServer.RELOGIN, "请先登录");
        }
        return user;
    }
}
