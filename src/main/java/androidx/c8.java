package androidx;

import java.util.List;

/** Animates a value of type {@code K} over its keyframes, giving values of type {@code A}. */
public abstract class c8<K, A> {
  protected final List<? extends a20<K>> keyframes;

  c8(List<? extends a20<K>> keyframes) {
    this.keyframes = keyframes;
  }
}
