/*
 * Helpers for MultiValueMap. equalsImpl compares two multimaps by their asMap views, and
 * newListMultimap wraps a caller-given backing map in a list-valued multimap whose per-key lists
 * come from a factory.
 */
package androidx;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Multimaps {
    /**
     * Two multimaps are equal when their key-to-collection views are equal, whatever their
     * classes; anything that is not a MultiValueMap, including null, gives false.
     */
    static boolean equalsImpl(MultiValueMap<?, ?> multimap, @NullableDecl Object object) {
        if (object == multimap) {
            return true;
        }
        if (object instanceof MultiValueMap) {
            return multimap.asMap().equals(((MultiValueMap<?, ?>) object).asMap());
        }
        return false;
    }

    public static <K, V> ListMultiValueMap<K, V> newListMultimap(Map<K, Collection<V>> map, ValueFactory<? extends List<V>> factory) {
        return new CustomListMultimap(map, factory);
    }

    private static class CustomListMultimap<K, V> extends AbstractListMultiValueMap<K, V> {
        transient ValueFactory<? extends List<V>> factory;

        CustomListMultimap(Map<K, Collection<V>> map, ValueFactory<? extends List<V>> factory) {
            super(map);
            this.factory = Checks.checkNotNull(factory);
        }

        Map<K, Collection<V>> createAsMap() {
            return defaultAsMap();
        }

        Set<K> createKeySet() {
            return defaultKeySet();
        }

        /**
         * Delegates to the factory on each call, so whether lists are new or shared depends on the
         * factory.
         */
        protected List<V> createCollection() {
            return this.factory.get();
        }
    }
}
