package com.facebook.api.reportable_entity;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.api.reportable_entity. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class ReportableEntityApiModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
