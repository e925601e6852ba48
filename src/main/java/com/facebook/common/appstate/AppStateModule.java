/*
 * Binds AppStateManager to a provider returning the static instance, which getInstance builds from
 * the application injector's Context.
 */
package com.facebook.common.appstate;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the app's one {@link AppStateManager}.
 */
public class AppStateModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(AppStateManager.class).toProvider(new AbstractProvider<AppStateManager>() {
      @Override
      public AppStateManager get() {
        // Every request gets that same instance.
        return AppStateManager.getInstance(this);
      }
    });
  }
}
