/*
 * Binds the view pool manager to a provider that returns the process-wide instance, so every
 * injection shares one pool.
 */
package com.facebook.ui.recyclableviewpool;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;


/**
 * Binds the pool of recycled views.
 */
public class RecyclableViewPoolModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(RecyclableViewPoolManager.class).toProvider(new AbstractProvider<RecyclableViewPoolManager>() {
      @Override
      public RecyclableViewPoolManager get() {
        // Passes the provider itself as the injector, through which getInstance reaches the
        // application Context.
        return RecyclableViewPoolManager.getInstance(this);
      }
    });
  }
}
