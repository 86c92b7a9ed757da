package androidx;

/** Bytes read from a moving position that never passes the end. */
public final class ParsableBytes {
  private final byte[] data;
  private int position;

  public ParsableBytes(byte[] data) {
    this.data = data;
  }

  /** Moves the position on by {@code count} bytes. */
  public void skipBytes(int count) {
    int newPosition = position + count;
    if (count < 0 || newPosition > data.length) {
      throw new IllegalArgumentException(
          "Cannot skip " + count + " bytes at " + position + " of " + data.length);
    }
    position = newPosition;
  }
}
