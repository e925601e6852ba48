/*
 * Binds AppChoreographer to DefaultAppChoreographer, whose provider returns the process-wide
 * instance from getInstance.
 */
package com.facebook.common.appchoreographer;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the app's one {@link AppChoreographer}.
 */
public class AppChoreographerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(AppChoreographer.class).to(DefaultAppChoreographer.class);
    bind(DefaultAppChoreographer.class).toProvider(new AbstractProvider<DefaultAppChoreographer>() {
      @Override
      public DefaultAppChoreographer get() {
        // The provider passes itself as the injector; getInstance ignores it, so every request
        // shares one instance.
        return DefaultAppChoreographer.getInstance(this);
      }
    });
  }
}
