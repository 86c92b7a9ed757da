package androidx;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A {@link ListMultiValueMap} over a backing map. Two such maps are equal when their
 * {@link #asMap()} views are.
 */
abstract class AbstractListMultiValueMap<K, V> implements ListMultiValueMap<K, V> {
    private final Map<K, Collection<V>> map;
    private Map<K, Collection<V>> asMap;

    AbstractListMultiValueMap(Map<K, Collection<V>> map) {
        this.map = Checks.checkNotNull(map);
    }

    /** Builds the view returned by {@link #asMap()}. */
    abstract Map<K, Collection<V>> createAsMap();

    /** A read-only view of the backing map. */
    final Map<K, Collection<V>> defaultAsMap() {
        return Collections.unmodifiableMap(map);
    }

    /** A read-only view of the backing map's keys. */
    final Set<K> defaultKeySet() {
        return Collections.unmodifiableSet(map.keySet());
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        if (asMap == null) {
            asMap = createAsMap();
        }
        return asMap;
    }

    @Override
    public boolean equals(Object object) {
        return Multimaps.equalsImpl(this, object);
    }

    @Override
    public int hashCode() {
        return asMap().hashCode();
    }
}
