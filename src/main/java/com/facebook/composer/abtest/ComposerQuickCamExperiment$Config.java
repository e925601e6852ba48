/*
 * Holds the flag that ComposerQuickCamExperiment.getConfig reads from "enabled", false when unset.
 */
package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ComposerQuickCamExperiment$Config {
  public final boolean enabled;

  public ComposerQuickCamExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
