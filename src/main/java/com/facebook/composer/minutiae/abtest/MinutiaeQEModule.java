package com.facebook.composer.minutiae.abtest;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name. The minutiae experiments are added by
 * MinutiaeAbTestModule of this package, so it binds nothing of its own.
 */
public class MinutiaeQEModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
