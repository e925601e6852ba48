/*
 * Set by DraftRecoveryQuickExperiment.getConfig from "enabled", which is false when the parameter
 * is absent.
 */
package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class DraftRecoveryQuickExperiment$Config {
  public final boolean enabled;

  public DraftRecoveryQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
