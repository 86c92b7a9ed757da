package androidx;

import java.io.File;

/** Disk cache that stores nothing. */
public class NullDiskCache implements KeyedDiskCache {

    @Override
    public void write(CacheKey key, KeyedDiskCache.Writer writer) {
        // Do nothing.
    }

    @Override
    public File getFile(CacheKey key) {
        // Always null, so callers must treat every lookup as a miss.
        return null;
    }
}
