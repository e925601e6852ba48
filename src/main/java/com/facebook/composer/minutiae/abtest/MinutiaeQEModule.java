package com.facebook.composer.minutiae.abtest;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name (the minutiae module does): it brings in
 * MinutiaeAbTestModule of this package, which adds the minutiae experiments to the set of
 * experiments that the client knows.
 */
public class MinutiaeQEModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(MinutiaeAbTestModule.class);
  }
}
