/*
 * Holds one parsed vibration experiment result: whether to prefer the system default, and the
 * pattern values, which getPatternArray copies into a primitive long array on each call.
 */
package com.facebook.orca.notify;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Longs;

public class NotificationVibrationPatternExperiment$Config {
  public final boolean preferSystemDefault;
  public final ImmutableList<Long> pattern;

  public NotificationVibrationPatternExperiment$Config(boolean preferSystemDefault, ImmutableList<Long> pattern) {
    this.preferSystemDefault = preferSystemDefault;
    this.pattern = pattern;
  }

  public long[] getPatternArray() {
    return Longs.toArray(this.pattern);
  }
}
