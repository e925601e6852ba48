/*
 * Module whose static methods supply three flags. The recent-installation and ranked-threads-only
 * flags are fixed at false, while neue mode is decided from the manifest by
 * IsNeueModeEnabledProvider. configure hands all binding setup to configureBindings.
 */
package com.facebook.orca.neue;

import com.facebook.common.manifest.ManifestReader;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.messaging.annotations.IsFetchUserRankedThreadsOnlyEnabled;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.orca.neue.annotations.IsRecentDiodeInstallation;

public class NeueSharedModule extends AbstractLibraryModule {
  protected final void configure() {
    configureBindings();
  }

  @IsRecentDiodeInstallation
  public static Boolean getRecentDiodeInstallation() {
    return Boolean.valueOf(false);
  }

  @IsFetchUserRankedThreadsOnlyEnabled
  public static Boolean getFetchUserRankedThreadsOnlyEnabled() {
    return Boolean.valueOf(false);
  }

  @IsNeueModeEnabled
  public static Boolean isNeueModeEnabled(ManifestReader manifestReader) {
    return IsNeueModeEnabledProvider.isEnabled(manifestReader);
  }
}
