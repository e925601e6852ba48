/*
 * Immutable UDP priming experiment result: one flag fixed at construction in this package.
 */
package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class UDPPrimingQuickExperiment$Config {
  public final boolean enabled;

  UDPPrimingQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
