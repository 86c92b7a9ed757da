package androidx;

/** Rebuilds a {@code T} from its stored form. */
public interface Decoder<T> {
}
