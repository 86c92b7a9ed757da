package androidx;

/** Provides a value of type {@code T}. */
public interface ValueProvider<T> {
  T get();
}
