package com.facebook.common.netchecker;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Checks of the network's reachability. No class of the app injects one, so the module has no binding.
 */
public class NetCheckerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
