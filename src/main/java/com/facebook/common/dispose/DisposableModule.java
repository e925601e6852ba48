package com.facebook.common.dispose;

import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Provider;

/**
 * Binds {@link DisposableContextHelper}: a new one for each component that asks.
 */
public class DisposableModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(DisposableContextHelper.class).toProvider(new Provider<DisposableContextHelper>() {
      @Override
      public DisposableContextHelper get() {
        return new DisposableContextHelper();
      }
    });
  }
}
