/*
 * Binds VMMemoryInfo to a provider that builds a new instance over the process runtime on each
 * request.
 */
package com.facebook.common.diagnostics;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the process diagnostics.
 */
public class DiagnosticsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(VMMemoryInfo.class).toProvider(new VMMemoryInfoMethodAutoProvider());
  }
}
