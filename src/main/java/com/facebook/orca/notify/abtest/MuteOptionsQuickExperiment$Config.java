package com.facebook.orca.notify.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The mute options experiment's setting for the current user.
 */
@Immutable
public class MuteOptionsQuickExperiment$Config {
  public final boolean showExtendedOptions;

  public MuteOptionsQuickExperiment$Config(boolean showExtendedOptions) {
    this.showExtendedOptions = showExtendedOptions;
  }
}
