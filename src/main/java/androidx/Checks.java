package androidx;

import androidx.annotation.Nullable;

/** Preconditions shared by the bundled library pieces: argument, state, null and index checks. */
public final class Checks {

    private Checks() {
    }

    /** Returns {@code reference}, or throws {@link NullPointerException} when it is null. */
    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Returns {@code string}, or throws {@link IllegalArgumentException} when it is null or empty. */
    public static String checkNotEmpty(@Nullable String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        return string;
    }

    /** Throws {@link IllegalStateException} when {@code expression} is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns {@code index} when it is a valid position in a sequence of {@code size} elements,
     * that is 0 to {@code size} inclusive; throws {@link IndexOutOfBoundsException} otherwise.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
