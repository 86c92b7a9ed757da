package androidx;

import java.util.UUID;

/** Constants shared by the media pieces. */
public final class MediaConstants {

    private MediaConstants() {
    }

    /** The nil UUID: all 128 bits zero. Scheme data with it matches any DRM scheme. */
    public static final UUID UUID_NIL = new UUID(0L, 0L);
}
