/*
 * One final flag, fixed when built; the constructor has no modifier, so only this package can
 * create instances.
 */
package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameter "show_confirmation" says.
 */
@Immutable
public class ShowSkipConfirmationSyncContactQuickExperiment$Config {
  public final boolean showConfirmation;

  ShowSkipConfirmationSyncContactQuickExperiment$Config(boolean showConfirmation) {
    this.showConfirmation = showConfirmation;
  }
}
