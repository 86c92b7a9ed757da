package androidx;

import java.util.List;

public class v3 extends x7<Float, Float> {
  public v3(List<a20<Float>> keyframes) {
    super(keyframes);
  }

  /**
   * Built around the fixed value 0f instead of a keyframe list.
   */
  v3() {
    super(0f);
  }

  @Override public c8<Float, Float> createEvaluator() {
    return new hs(keyframes);
  }
}
