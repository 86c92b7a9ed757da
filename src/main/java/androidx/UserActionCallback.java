package androidx;

/** Receives the errors of what a user asks an {@link AdLoader} to do, such as showing an ad. */
public interface UserActionCallback {
    void handleError(AdLoadError error);
}
