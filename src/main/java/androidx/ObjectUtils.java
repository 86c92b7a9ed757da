package androidx;

import androidx.annotation.Nullable;

/** Null-tolerant object helpers. */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** Whether both are null or {@code first.equals(second)}. */
    public static boolean areEqual(@Nullable Object first, @Nullable Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Returns {@code value} typed as non-null, for values known not to be null where the type
     * cannot say so. Nothing is checked.
     */
    @SuppressWarnings("nullness")
    public static <T> T castNonNull(@Nullable T value) {
        return value;
    }
}
