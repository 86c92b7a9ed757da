package androidx;

/** Where a loaded resource's data came from. */
public enum DataOrigin {
  LOCAL,
  REMOTE,
  DATA_DISK_CACHE,
  RESOURCE_DISK_CACHE,
  MEMORY_CACHE
}
