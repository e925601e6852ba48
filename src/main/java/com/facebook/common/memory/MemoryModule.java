package com.facebook.common.memory;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the app's one {@link MemoryManager}, which is also the {@link MemoryTrimmableRegistry}.
 */
public class MemoryModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(MemoryManager.class).toProvider(new AbstractProvider<MemoryManager>() {
      @Override
      public MemoryManager get() {
        return MemoryManager.getInstance(this);
      }
    });
    bind(MemoryTrimmableRegistry.class).to(MemoryManager.class);
  }
}
