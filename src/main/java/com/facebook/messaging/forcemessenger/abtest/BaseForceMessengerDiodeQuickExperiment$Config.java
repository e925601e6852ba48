package com.facebook.messaging.forcemessenger.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * What a diode experiment group asks of the app: whether the group is in the experiment at all,
 * whether users are sent on to the Messenger app once it is installed, whether they are asked to
 * install it later or made to install it now, and after how many seconds from the first prompt
 * "later" turns into "now".
 */
@Immutable
public class BaseForceMessengerDiodeQuickExperiment$Config {
  public final boolean enabled;
  public final boolean redirectEnabled;
  public final boolean installLaterEnabled;
  public final boolean forceModeEnabled;
  public final long forceInstallThresholdSeconds;

  public BaseForceMessengerDiodeQuickExperiment$Config(
      boolean enabled,
      boolean redirectEnabled,
      boolean installLaterEnabled,
      boolean forceModeEnabled,
      long forceInstallThresholdSeconds) {
    this.enabled = enabled;
    this.redirectEnabled = redirectEnabled;
    this.installLaterEnabled = installLaterEnabled;
    this.forceModeEnabled = forceModeEnabled;
    this.forceInstallThresholdSeconds = forceInstallThresholdSeconds;
  }
}
