// Part of the backend stand-in: a BaseJson answer {code,msg,data} and small JSON builders.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An answer; data is any Gson-writable value (maps, lists, strings, numbers). */
final class Reply {
    final int code;
    final String msg;
    final Object data;

    private Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    static Reply ok(Object data) {
        return new Reply(BackendServer.SUCCESS, "success", data);
    }

    static Reply ok(String msg, Object data) {
        return new Reply(BackendServer.SUCCESS, msg, data);
    }

    static Reply done(String msg) {
        return new Reply(BackendServer.SUCCESS, msg, null);
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    Map<String, Object> json() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /** An ordered JSON object from key, value, key, value ... */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Items [from, from+size) of a list, for paged answers (page counts from 1). */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
