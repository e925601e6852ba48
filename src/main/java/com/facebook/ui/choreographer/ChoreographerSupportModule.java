package com.facebook.ui.choreographer;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the {@link ChoreographerWrapper} over the main thread's choreographer.
 */
public class ChoreographerSupportModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(ChoreographerWrapper.class).toProvider(new DefaultChoreographerWrapperAutoProvider());
  }
}
