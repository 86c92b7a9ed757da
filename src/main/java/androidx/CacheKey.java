package androidx;

import java.nio.charset.Charset;

/** A key for cached data; its parts are turned into digest bytes in {@link #CHARSET}. */
public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");
}
