package androidx;

/** Checks on values returned by provider methods. */
public final class ProvidesChecks {

  private ProvidesChecks() {}

  /** Returns {@code value}, or throws {@link NullPointerException} with {@code message} when null. */
  public static <T> T checkNotNullFromProvides(T value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }
}
