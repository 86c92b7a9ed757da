package androidx;

/** Keeps the running sum and count of the values added. */
public class FloatAccumulator {
  private float sum;
  private int count;

  public void add(float value) {
    sum += value;
    count++;
    // Halve both before the count overflows, keeping their ratio.
    if (count == Integer.MAX_VALUE) {
      sum /= 2f;
      count /= 2;
    }
  }
}
