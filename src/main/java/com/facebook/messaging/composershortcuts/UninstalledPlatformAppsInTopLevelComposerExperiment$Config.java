/*
 * Wraps one immutable flag; only code in this package can construct it, through the
 * package-private constructor.
 */
package com.facebook.messaging.composershortcuts;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameter "enabled" says.
 */
@Immutable
public class UninstalledPlatformAppsInTopLevelComposerExperiment$Config {
  public final boolean enabled;

  UninstalledPlatformAppsInTopLevelComposerExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
