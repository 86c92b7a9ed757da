/*
 * Declares one method that reports an integer count.
 */
package androidx;

public interface Countable {

    int count();
}
