package com.facebook.growth.experiment;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.growth.experiment. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class InitialAppLaunchExperimentModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
