package com.facebook.conditionalworker;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.conditionalworker. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class ConditionalWorkerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
