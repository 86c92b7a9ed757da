/*
 * Adapts a Glide Bitmap resource into a BitmapDrawable resource. The drawable is built from the
 * wrapped bitmap each time it is requested, while size, initialization and recycling are delegated
 * to the wrapped resource.
 */
package androidx;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public final class LazyBitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  private final Resources resources;
  private final Resource<Bitmap> bitmapResource;

  @Nullable
  public static Resource<BitmapDrawable> create(@NonNull Resources resources,
      @Nullable Resource<Bitmap> bitmapResource) {
    // A null bitmap resource yields null instead of a wrapper, so callers must check the result.
    if (bitmapResource == null) {
      return null;
    }

    return new LazyBitmapDrawableResource(resources, bitmapResource);
  }

  private LazyBitmapDrawableResource(@NonNull Resources resources,
      @NonNull Resource<Bitmap> bitmapResource) {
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
    // Each call creates a new BitmapDrawable around the bitmap returned by the wrapped resource.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    return bitmapResource.getSize();
  }

  @Override
  public void initialize() {
    Resource<Bitmap> toInitialize = bitmapResource;
    // Only forwarded when the wrapped resource also implements Initializable.
    if (toInitialize instanceof Initializable) {
      ((Initializable) toInitialize).initialize();
    }
  }

  @Override
  public void recycle() {
    // Recycling is delegated to the wrapped resource.
    bitmapResource.recycle();
  }
}
