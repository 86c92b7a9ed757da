package androidx;

/** A JSON value: the base of {@link v00}, the primitive kind. */
public abstract class p00 {
}
