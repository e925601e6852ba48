package com.facebook.debug.log;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The app's logging. BLog is static and needs no binding; modules that log depend on this one so the logging set-up is part of their graph.
 */
public class LoggingModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
