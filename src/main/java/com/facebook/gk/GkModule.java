package com.facebook.gk;

import com.facebook.config.background.ConfigurationComponent;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;

/**
 * Gatekeeper reading, and the sets of gatekeeper names that modules add to.
 */
public class GkModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    installModule(FbSharedPreferencesModule.class);

    // Declared so that an injected set resolves even when no module adds to it.
    bindMulti(GatekeeperSetProvider.class);
    bindMultiWithAnnotation(GatekeeperSetProvider.class, GksForErrorReport.class);
    bindMulti(SessionlessGatekeeperSetProvider.class);
    bindMulti(ConfigurationComponent.class).add(GkConfigurationComponent.class);
  }
}
