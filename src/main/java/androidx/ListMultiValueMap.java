package androidx;

/** A {@link MultiValueMap} keeping each key's values in a list, in insertion order. */
public interface ListMultiValueMap<K, V> extends MultiValueMap<K, V> {
}
