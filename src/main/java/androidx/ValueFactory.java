package androidx;

/** Makes a new value on each call. */
public interface ValueFactory<T> {
    T get();
}
