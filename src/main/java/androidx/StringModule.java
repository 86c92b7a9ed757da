package androidx;

/** Provides the device's HTTP user agent. */
public final class StringModule {

  private StringModule() {}

  /** The {@code http.agent} system property Android sets for the process; null where unset. */
  public static String provideValue() {
    return System.getProperty("http.agent");
  }
}
