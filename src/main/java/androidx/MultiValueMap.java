package androidx;

import java.util.Collection;
import java.util.Map;

/** A map from each key to a collection of values. */
public interface MultiValueMap<K, V> {
    /** Each key with the values stored under it. */
    Map<K, Collection<V>> asMap();
}
