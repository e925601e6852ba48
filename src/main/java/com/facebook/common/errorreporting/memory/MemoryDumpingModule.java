package com.facebook.common.errorreporting.memory;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Memory diagnostics for error reports. Nothing in the app injects them, so the module binds nothing.
 */
public class MemoryDumpingModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
