/*
 * Holds one on switch, set once by the package-private constructor.
 */
package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class LigerHttpQuickExperiment$Config {
  public final boolean enabled;

  LigerHttpQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
