/*
 * Supplies the string from StringModule.provideValue through one shared provider instance, failing
 * with the given message if that value is null.
 */
package androidx;

public final class NonNullStringProvider implements ValueProvider<String> {

  @Override
  public String get() {
    return provideString();
  }

  public static String provideString() {
    return ProvidesChecks.checkNotNullFromProvides(StringModule.provideValue(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized on the first call, so the single instance is created lazily
   * and exactly once under class-initialization rules.
   */
  public static NonNullStringProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final NonNullStringProvider INSTANCE = new NonNullStringProvider();
  }
}
