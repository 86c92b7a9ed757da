package androidx;

/** A resource a load has delivered. */
public interface LoadedResource<T> {
}
