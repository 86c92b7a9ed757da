package androidx;

import java.util.List;

/** Animates a float over its keyframes. */
public class hs extends c8<Float, Float> {
  public hs(List<a20<Float>> keyframes) {
    super(keyframes);
  }
}
