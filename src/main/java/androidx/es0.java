package androidx;

/**
 * Answer of one server request, delivered on the main thread: exactly one of the two is called.
 */
public interface es0 {

    /** The request failed: no answer, an HTTP error answer, or cancelled. */
    void a(h error);

    /** The server's answer body (JSON). */
    void b(String response);
}
