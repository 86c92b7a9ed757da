package androidx;

/**
 * The outline of a shape edge or corner, drawn from a start point by arcs. It keeps the start
 * point, the point reached so far and the shadow angles at both ends.
 */
public class ShapeOutline {
  float startX;
  float startY;
  float endX;
  float endY;
  float currentShadowAngle;
  float endShadowAngle;

  /** Starts the outline afresh at ({@code startX}, {@code startY}). */
  public void beginAt(float startX, float startY, float shadowStartAngle, float shadowEndAngle) {
    this.startX = startX;
    this.startY = startY;
    this.endX = startX;
    this.endY = startY;
    this.currentShadowAngle = shadowStartAngle;
    this.endShadowAngle = shadowEndAngle;
  }

  /**
   * Adds an arc of the oval in the given box, from {@code startAngle} through {@code sweepAngle}
   * degrees (clockwise, 0 at 3 o'clock); the outline then ends where the arc ends.
   */
  public void addArc(
      float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
    double endAngle = Math.toRadians(startAngle + sweepAngle);
    endX = (left + right) * 0.5f + (right - left) / 2 * (float) Math.cos(endAngle);
    endY = (top + bottom) * 0.5f + (bottom - top) / 2 * (float) Math.sin(endAngle);
    currentShadowAngle = (startAngle + sweepAngle) % 360;
  }
}
