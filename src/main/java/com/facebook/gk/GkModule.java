package com.facebook.gk;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;

/**
 * Gatekeeper reading, and the sets of gatekeeper names that modules add to.
 */
public class GkModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    require(FbSharedPreferencesModule.class);

    // Declared so that an injected set resolves even when no module adds to it.
    declareMultiBinding(GatekeeperSetProvider.class);
    declareMultiBinding(GatekeeperSetProvider.class, GksForErrorReport.class);
    declareMultiBinding(SessionlessGatekeeperSetProvider.class);
  }
}
