/*
 * Installs the gatekeeper module and registers two things: a provider that answers Boolean
 * requests annotated IsFlexibleSamplingEnabled, and the analytics gatekeeper set.
 */
package com.facebook.analytics.config;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.gk.GkModule;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The switches of analytics uploading that the server sets through gatekeepers.
 */
public class AnalyticsConfigModule extends AbstractLibraryModule {

  /**
   * Both the gatekeeper set provider and the sampling provider read this name.
   */
  static final String FLEXIBLE_SAMPLING_GATEKEEPER = "android_analytics_flexible_sampling";

  @Override
  protected void configure() {
    installModule(GkModule.class);

    bind(Boolean.class).annotatedWith(IsFlexibleSamplingEnabled.class)
        .toProvider(new Boolean_IsFlexibleSamplingEnabledGatekeeperAutoProvider());
    // Adds this package's gatekeeper names to the multibound set, alongside whatever sets other
    // modules add.
    bindMulti(GatekeeperSetProvider.class).add(AnalyticsGatekeeperSetProvider.class);
  }
}
