package androidx;

/**
 * A failed request: the body or message, the HTTP code (0 when there was no HTTP answer) and the kind.
 */
public class RequestError {
    public static final String CONNECTION = "connectionError";
    public static final String SERVER = "responseFromServerError";
    public static final String CANCELLED = "requestCancelledError";

    private final String body;
    private final int code;
    private final String kind;

    public RequestError(String body, int code, String kind) {
        this.body = body;
        this.code = code;
        this.kind = kind;
    }

    /** The error answer's body, or the failure's message. */
    public String getBody() {
        return body;
    }

    /** The HTTP status, 0 without an HTTP answer. */
    public int getCode() {
        return code;
    }

    /** One of CONNECTION, SERVER, CANCELLED. */
    public String getKind() {
        return kind;
    }
}
