package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameter "use_msite" says.
 */
@Immutable
public class MSiteRenderingQuickExperiment$Config {
  public final boolean useMsite;

  MSiteRenderingQuickExperiment$Config(boolean useMsite) {
    this.useMsite = useMsite;
  }
}
