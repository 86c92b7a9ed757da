package androidx;

import java.io.File;

/** A disk cache of files looked up by {@link CacheKey}. */
public interface KeyedDiskCache {

    /** Writes the data for {@code key} through {@code writer}. */
    void write(CacheKey key, Writer writer);

    /** The cached file for {@code key}, or null when there is none. */
    File getFile(CacheKey key);

    /** Writes one entry's data when the cache asks for it. */
    interface Writer {
    }
}
