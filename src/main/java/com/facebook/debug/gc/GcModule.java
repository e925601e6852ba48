package com.facebook.debug.gc;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Garbage collection diagnostics. Nothing in the app injects them, so the module binds nothing.
 */
public class GcModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
