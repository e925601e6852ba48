package com.facebook.debug.watchdog;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The UI thread watchdog of debug builds. Release builds run none, so the module binds nothing.
 */
public class UiThreadWatchdogModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
