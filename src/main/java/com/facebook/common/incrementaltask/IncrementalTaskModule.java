/*
 * Installs the modules that supply Clock and UserInteractionController. It then binds an unscoped
 * provider that builds a fresh executor from them on every get, so injected executors are never
 * shared.
 */
package com.facebook.common.incrementaltask;

import com.facebook.common.time.Clock;
import com.facebook.common.time.TimeModule;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.common.userinteraction.UserInteractionModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the {@link IncrementalTaskExecutor}: one per injection, running on the thread that makes
 * it (normally the UI thread).
 */
public class IncrementalTaskModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // Installed first so that the Clock and UserInteractionController lookups in get can resolve.
    installModule(TimeModule.class);
    installModule(UserInteractionModule.class);
    bind(IncrementalTaskExecutor.class).toProvider(
        new AbstractProvider<IncrementalTaskExecutor>() {
          @Override
          public IncrementalTaskExecutor get() {
            return new IncrementalTaskExecutor(
                getInstance(Clock.class), getInstance(UserInteractionController.class));
          }
        });
  }
}
