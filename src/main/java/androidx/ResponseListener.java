package androidx;

/**
 * Answer of one server request, delivered on the main thread: exactly one of the two is called.
 */
public interface ResponseListener {

    /** The request failed: no answer, an HTTP error answer, or cancelled. */
    void onError(RequestError error);

    /** The server's answer body (JSON). */
    void onResponse(String response);
}
