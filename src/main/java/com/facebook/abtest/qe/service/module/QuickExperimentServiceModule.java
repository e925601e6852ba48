package com.facebook.abtest.qe.service.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.abtest.qe.service.module. Its
 * package declares no bindings, so it binds nothing of its own.
 */
public class QuickExperimentServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
