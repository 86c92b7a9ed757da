package androidx;

/** Names a field written through a {@link FieldSerializer}. */
public interface FieldKey {
}
