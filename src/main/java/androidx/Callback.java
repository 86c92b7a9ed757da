package androidx;

/** Interface for callbacks. */
interface Callback {
  /**
   * Single abstract method, so a lambda can implement it.
   */
  void onComplete();
}
