package com.facebook.messaging.forcemessenger.qptest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the promotion surface asks the user to install Messenger now, whatever the diode
 * experiment's own timing says.
 */
@Immutable
public class DiodeQpQuickExperiment$Config {
  public final boolean forceInstallNow;

  public DiodeQpQuickExperiment$Config(boolean forceInstallNow) {
    this.forceInstallNow = forceInstallNow;
  }
}
