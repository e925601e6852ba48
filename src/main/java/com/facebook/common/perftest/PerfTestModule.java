/*
 * Binds PerfTestConfig to its shared instance; getInstance ignores its injector argument, so null
 * serves.
 */
package com.facebook.common.perftest;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds {@link PerfTestConfig}.
 */
public class PerfTestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(PerfTestConfig.class).toInstance(PerfTestConfig.getInstance(null));
  }
}
