/*
 * Wraps a required name as a value object. Equality, hashing and the string form all come from
 * that name alone. Instances are made only through of, because the constructor is private.
 */
package androidx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/** A named encoding. */
public final class Encoding {

  private final String name;

  @NonNull
  public static Encoding of(@NonNull String name) {
    return new Encoding(name);
  }

  private Encoding(@NonNull String name) {
    // A null name fails here with a NullPointerException carrying "name is null", so later methods
    // can dereference name without checks.
    this.name = Objects.requireNonNull(name, "name is null");
  }

  @NonNull
  public String getName() {
    return name;
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof Encoding)) {
      return false;
    }

    Encoding that = (Encoding) other;

    return name.equals(that.name);
  }

  @Override
  public int hashCode() {
    // Equal names give equal hashes, which keeps hashCode consistent with equals; the XOR only
    // mixes a fixed constant into the String hash.
    return name.hashCode() ^ 1000003;
  }

  @Override
  @NonNull
  public String toString() {
    return "Encoding{" + "name=\"" + name + '\"' + '}';
  }
}
