/*
 * Holds the one flag that OkHttpQuickExperiment.buildConfig reads; it is set once, in the
 * constructor.
 */
package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class OkHttpQuickExperiment$Config {
  public final boolean enabled;

  OkHttpQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
