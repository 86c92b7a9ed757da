package androidx;

import java.util.Comparator;

/**
 * {@link Comparator} 的实用方法。
 */
public final class ComparatorUtils extends ComparatorSupport {

    /**
     * 比较 lhs 与 rhs。
     *
     * @see Comparables#compare(Comparable, Comparable)
     *
     * @param lhs 要比较的对象
     * @param rhs 要比较的另一个对象
     * @param <T> 该对象类型必须实现 {@link Comparable}
     * @return 比较结果
     */
    public static <T extends Comparable<T>> int compare(T lhs, T rhs) {
        // Delegates unchanged, so ordering and null handling are whatever Comparables.compare
        // defines.
        return Comparables.compare(lhs, rhs);
    }

    /**
     * 返回自然顺序的比较器。
     *
     * @see Comparables#naturalOrder()
     *
     * @param <T> 确定比较类型的参数
     * @return 返回自然顺序的比较器
     */
    public static <T extends Comparable<T>> Comparator<T> naturalOrder() {
        // Same delegation; the comparator returned is the one Comparables.naturalOrder gives.
        return Comparables.naturalOrder();
    }
}
