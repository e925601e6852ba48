/*
 * Holds the decoded value of the better-cancel-message experiment together with the experiment
 * object that produced it; both fields are final and set once in the constructor.
 */
package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class BetterCancelMessageQuickExperiment$Config {
  @SuppressWarnings("unused")
  final BetterCancelMessageQuickExperiment experiment;
  
  public final boolean shouldUseBetterCancelMessage;
  
  public BetterCancelMessageQuickExperiment$Config(BetterCancelMessageQuickExperiment experiment, boolean shouldUseBetterCancelMessage) {
    this.experiment = experiment;
    this.shouldUseBetterCancelMessage = shouldUseBetterCancelMessage;
  }
  
}
