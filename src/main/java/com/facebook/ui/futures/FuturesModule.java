package com.facebook.ui.futures;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds TasksManager: every lookup gets a manager of its own.
 */
public class FuturesModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(TasksManager.class).toProvider(new TasksManagerAutoProvider());
  }
}
