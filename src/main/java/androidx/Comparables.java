/*
 * Natural-order comparison of Comparable values in which null sorts first, as a direct static call
 * or as a Comparator; both forms delegate to the shared compareNullsFirst of ComparatorSupport.
 */
package androidx;

import java.util.Comparator;

/** Natural-order comparison of {@link Comparable} values, null first. */
public final class Comparables extends ComparatorSupport {

    private Comparables() {
    }

    /**
     * For example, compare(null, "a") returns -1, compare("a", null) returns 1, and two nulls
     * return 0.
     */
    public static <T extends Comparable<T>> int compare(T lhs, T rhs) {
        return compareNullsFirst(lhs, rhs);
    }

    public static <T extends Comparable<T>> Comparator<T> naturalOrder() {
        return new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                return compareNullsFirst(lhs, rhs);
            }
        };
    }
}
