// Part of the backend stand-in: an answer other than success, thrown by a handler or the decoding.
package backend;

/** Becomes {@code {"code":code,"msg":message}}. */
final class ApiError extends RuntimeException {
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A refusal the app shows as a toast (any code other than 200 and 205). */
    static ApiError refuse(String msg) {
        return new ApiError(400, msg);
    }
}
