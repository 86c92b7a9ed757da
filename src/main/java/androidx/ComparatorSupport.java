package androidx;

/** Base of the comparator helpers: the null-safe natural comparison they share. */
public class ComparatorSupport {

    protected ComparatorSupport() {
    }

    /** Compares by natural order; null sorts before any value and equals null. */
    static <T extends Comparable<T>> int compareNullsFirst(T lhs, T rhs) {
        if (lhs == rhs) {
            return 0;
        }
        if (lhs == null) {
            return -1;
        }
        if (rhs == null) {
            return 1;
        }
        return lhs.compareTo(rhs);
    }
}
