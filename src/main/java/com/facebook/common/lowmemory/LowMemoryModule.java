package com.facebook.common.lowmemory;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Low-memory handling. The trimming itself is bound by MemoryModule; this module has no binding of its own.
 */
public class LowMemoryModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
