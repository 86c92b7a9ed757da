package androidx;

import java.util.Collections;
import java.util.List;

/** An animatable value given by keyframes, made into an animation by {@link #createEvaluator}. */
public abstract class x7<V, O> {
  final List<a20<V>> keyframes;

  x7(V value) {
    this(Collections.singletonList(new a20<>(value)));
  }

  x7(List<a20<V>> keyframes) {
    this.keyframes = keyframes;
  }

  public abstract c8<V, O> createEvaluator();
}
