package androidx;

import androidx.annotation.NonNull;

/** A loaded resource of type {@code Z}, sized in bytes and recycled when no longer used. */
public interface gj0<Z> {
  @NonNull
  Class<Z> getResourceClass();

  @NonNull
  Z get();

  int getSize();

  void recycle();
}
