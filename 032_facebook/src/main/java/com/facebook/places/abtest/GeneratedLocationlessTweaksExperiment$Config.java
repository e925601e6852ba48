package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GeneratedLocationlessTweaksExperiment$Config {

  /**
   * Each getter reads from these parameters when called. show_error_message defaults to true and
   * show_nux to false when not set.
   */
  private final QuickExperimentParameters parameters;

  GeneratedLocationlessTweaksExperiment$Config(QuickExperimentParameters params) {
    this.parameters = params;
  }

  /**
   * Error message when there are no locations displayed at the checkin list
   */
  public final boolean shouldShowErrorMessage() {
    return this.parameters.getBoolean("show_error_message", true);
  }

  /**
   * Whether or not we show 'show_nux' at the checkin list
   */
  public final boolean shouldShowNux() {
    return this.parameters.getBoolean("show_nux", false);
  }

}
