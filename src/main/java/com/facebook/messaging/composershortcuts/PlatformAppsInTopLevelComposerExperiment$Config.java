/*
 * An immutable pair of flags. The package-private constructor means only code in this package can
 * build one, and the final fields never change afterwards.
 */
package com.facebook.messaging.composershortcuts;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameters "enabled", "remove_from_more_menu" say.
 */
@Immutable
public class PlatformAppsInTopLevelComposerExperiment$Config {
  public final boolean enabled;
  public final boolean removeFromMoreMenu;

  PlatformAppsInTopLevelComposerExperiment$Config(boolean enabled, boolean removeFromMoreMenu) {
    this.enabled = enabled;
    this.removeFromMoreMenu = removeFromMoreMenu;
  }
}
