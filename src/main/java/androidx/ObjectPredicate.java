package androidx;

import androidx.annotation.Nullable;

/**
 * A {@code ObjectPredicate} returns whether an object fulfills some predicate.
 */
public interface ObjectPredicate {

    boolean test(@Nullable Object object);
}
