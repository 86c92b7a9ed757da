package androidx;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;
import java.util.List;

/** An animatable value given by keyframes, made into an animation by {@link #createAnimation}. */
public abstract class BaseAnimatableValue<V, O> {
  final List<Keyframe<V>> keyframes;

  BaseAnimatableValue(V value) {
    this(Collections.singletonList(new Keyframe<>(value)));
  }

  BaseAnimatableValue(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  public abstract BaseKeyframeAnimation<V, O> createAnimation();
}
