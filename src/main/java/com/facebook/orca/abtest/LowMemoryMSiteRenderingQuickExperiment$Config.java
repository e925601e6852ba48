package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameter "use_msite" says.
 */
@Immutable
public class LowMemoryMSiteRenderingQuickExperiment$Config {
  public final boolean useMsite;

  LowMemoryMSiteRenderingQuickExperiment$Config(boolean useMsite, byte unused) {
    this.useMsite = useMsite;
  }
}
