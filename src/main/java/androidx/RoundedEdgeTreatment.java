/*
 * Adds a rounded corner to a ShapeOutline. It begins the outline at coordinates 0 and edgeSize ×
 * interpolation, then adds an arc sweeping edgeAngle degrees from 180 inside a square of side 2 ×
 * edgeSize × interpolation.
 */
package androidx;

import androidx.annotation.NonNull;

/** Enable creation of a rounded corner (edge) treatment in a {@link ShapeOutline}. */
public class RoundedEdgeTreatment extends RectPainter {

  float edgeAngle = -1;


    @Override
  public void drawAt(@NonNull ShapeOutline shapePath, float edgeAngle, float interpolation, float edgeSize) {
      float arcLeft = 0;
      float arcTop = 0;
      // Example: edgeSize 8 and interpolation 0.5 give an 8 by 8 box, whose radius 4 matches the
      // second coordinate passed to beginAt.
      float arcRight = 2 * edgeSize * interpolation;
      float arcBottom = 2 * edgeSize * interpolation;
    shapePath.beginAt(
        0,
        edgeSize * interpolation,
        180,
        180 - edgeAngle);
    shapePath.addArc(arcLeft, arcTop, arcRight, arcBottom, 180, edgeAngle);
  }
}
