/*
 * Accumulates float samples per string key into FloatAccumulator instances, but only while
 * enabled, which starts false and is switched by the package-level setEnabled. Values recorded
 * under the key "__container" are also pushed to every registered ValueListener after being
 * accumulated.
 */
package androidx;

import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KeyedFloatTracker {

  /**
   * ArraySet keeps listeners unique, so adding the same listener twice still yields one callback
   * per recorded value.
   */
  private final Set<ValueListener> listeners = new ArraySet<>();
  private final Map<String, FloatAccumulator> trackers;
  private final Comparator<Pair<String, Float>> scoreComparator;
  private boolean enabled = false;

  public interface ValueListener {
    void onValueChanged(float value);
  }

  /** Adds a listener for the values recorded under "__container". */
  public void addListener(ValueListener listener) {
    listeners.add(listener);
  }

  void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void recordValue(String key, float value) {
    // While disabled, values are dropped entirely: no accumulator is created and no listener is
    // notified.
    if (!enabled) {
      return;
    }
    FloatAccumulator accumulator = trackers.get(key);
    // The first value for a key lazily creates its accumulator, so the map only holds keys
    // recorded while enabled.
    if (accumulator == null) {
      accumulator = new FloatAccumulator();
      trackers.put(key, accumulator);
    }

    accumulator.add(value);

    if (key.equals("__container")) {
      for (ValueListener listener : listeners) {
        listener.onValueChanged(value);
      }
    }
  }

  public KeyedFloatTracker() {
    trackers = new HashMap<>();
    scoreComparator =
        new Comparator<Pair<String, Float>>() {
          @Override
          public int compare(Pair<String, Float> o1, Pair<String, Float> o2) {
            float s1 = o1.second;
            float s2 = o2.second;

            // Orders higher scores first: for o1 = (a, 0.9) and o2 = (b, 0.4) this returns -1,
            // placing a before b; the Float values unbox, so a null score throws.
            if (s2 > s1) {
              return 1;
            } else if (s1 > s2) {
              return -1;
            } else {
              return 0;
            }
          }
        };
  }
}
