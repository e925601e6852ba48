/*
 * Binds ProcessorInfoUtil to its shared instance; getInstance ignores its injector, so null is
 * passed.
 */
package com.facebook.common.cpu;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds {@link ProcessorInfoUtil}.
 */
public class ProcessorInfoModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(ProcessorInfoUtil.class).toInstance(ProcessorInfoUtil.getInstance(null));
  }
}
