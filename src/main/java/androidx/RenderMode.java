package androidx;

/** Rendering modes. */
public enum RenderMode {
  /**
   * Declaration order fixes ordinal(). Reordering changes each constant's ordinal.
   */
  AUTOMATIC,
  HARDWARE,
  SOFTWARE
}
