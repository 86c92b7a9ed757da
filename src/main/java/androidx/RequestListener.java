package androidx;

/** Receives the outcome of a resource load. */
public interface RequestListener {
  void onLoadFailed(LoadException e);

  void onResourceReady(LoadedResource<?> resource, DataOrigin dataSource, boolean isFirstResource);

  /**
   * Typed Object, so callers must cast to whatever the implementation returns.
   */
  Object getTag();
}
