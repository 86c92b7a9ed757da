package androidx;

/** A yes-or-no test of a value. */
public interface Condition<T> {
    boolean apply(T input);
}
