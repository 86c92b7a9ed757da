/*
 * drawRectMapped turns a layout rectangle into one size through RelativeSize.resolve and passes
 * it, with the same rotation and scale, to drawAt.
 */
package androidx;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class RectPainter {
    public void drawAt(@NonNull ShapeOutline view, float rot, float scale, float size) {
        throw null;
    }

    public void drawRectMapped(@NonNull ShapeOutline view, float rot, float scale, @NonNull RectF layout, @NonNull RelativeSize mat) {
        drawAt(view, rot, scale, mat.resolve(layout));
    }
}
