package androidx;

import android.graphics.RectF;

/** A size given as a fraction of the smaller side of a box. */
public final class RelativeSize {
    private final float fraction;

    /** @param fraction from 0 to 1 */
    public RelativeSize(float fraction) {
        if (fraction < 0 || fraction > 1) {
            throw new IllegalArgumentException("fraction must be in 0..1: " + fraction);
        }
        this.fraction = fraction;
    }

    /** This size in {@code bounds}. */
    public float resolve(RectF bounds) {
        return fraction * Math.min(bounds.width(), bounds.height());
    }
}
