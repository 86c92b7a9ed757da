package androidx;

/** The outcome handed to a {@link Callbacks.ResultListener}; listeners read what their source puts in it. */
public interface CallbackResult {
}
