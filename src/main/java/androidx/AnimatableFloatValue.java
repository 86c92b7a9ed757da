/*
 * Holds float keyframes, or a single fixed 0f keyframe, and turns them into a
 * FloatKeyframeAnimation when asked.
 */
package androidx;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableFloatValue extends BaseAnimatableValue<Float, Float> {
  public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  /**
   * Built around the fixed value 0f instead of a keyframe list.
   */
  AnimatableFloatValue() {
    // The base class wraps 0f in a one-element keyframe list.
    super(0f);
  }

  @Override public BaseKeyframeAnimation<Float, Float> createAnimation() {
    // Each call builds a new animation over the same keyframe list.
    return new FloatKeyframeAnimation(keyframes);
  }
}
