/*
 * Writes values keyed by FieldKey. Each write returns a FieldSerializer so calls can be chained,
 * and any write may throw IOException.
 */
package androidx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface FieldSerializer {

    @NonNull
    FieldSerializer writeLong(@NonNull FieldKey field, long value) throws IOException;

    @NonNull
    FieldSerializer writeInt(@NonNull FieldKey field, int value) throws IOException;

    @NonNull
    FieldSerializer writeObject(@NonNull FieldKey field, @Nullable Object value) throws IOException;
}
