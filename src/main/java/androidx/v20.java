package androidx;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps a Bitmap resource as a BitmapDrawable resource. Size and recycling are delegated to the
 * wrapped bitmap resource.
 */
public final class v20 implements gj0<BitmapDrawable>, xy {
  private final Resources resources;
  private final gj0<Bitmap> bitmapResource;

  @Nullable
  public static gj0<BitmapDrawable> create(@NonNull Resources resources,
      @Nullable gj0<Bitmap> bitmapResource) {
    // A null bitmap resource yields null rather than throwing.
    if (bitmapResource == null) {
      return null;
    }

    return new v20(resources, bitmapResource);
  }

  private v20(@NonNull Resources resources,
      @NonNull gj0<Bitmap> bitmapResource) {
    this.resources = Checks.checkNotNull(resources);
    this.bitmapResource = Checks.checkNotNull(bitmapResource);
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  @NonNull
  public BitmapDrawable get() {
    // Each call builds a new BitmapDrawable over the same bitmap.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    return bitmapResource.getSize();
  }

  @Override
  public void initialize() {
    gj0<Bitmap> toInitialize = bitmapResource;
    // Only forwarded when the wrapped resource also implements xy.
    if (toInitialize instanceof xy) {
      ((xy) toInitialize).initialize();
    }
  }

  @Override
  public void recycle() {
    bitmapResource.recycle();
  }
}
