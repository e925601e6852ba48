/*
 * Immutable pinning experiment result: one flag, fixed at construction by package code.
 */
package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PinningQuickExperiment$Config {
  public final boolean enabled;

  PinningQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
