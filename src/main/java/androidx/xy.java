package androidx;

/** A resource with work to do once, before it is first used. */
public interface xy {
  void initialize();
}
