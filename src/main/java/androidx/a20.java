package androidx;

import androidx.annotation.Nullable;

/** A keyframe: the value an animated property holds. */
public class a20<T> {
  @Nullable public final T value;

  /** A keyframe that holds {@code value} throughout. */
  public a20(@Nullable T value) {
    this.value = value;
  }
}
