/*
 * Registers an injector module whose provider method hands out a new, unstarted Guava Stopwatch
 * for each request.
 */
package com.google.base;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;
import com.google.common.base.Stopwatch;

@InjectorModule
public class GoogleBaseModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    getBinder();
  }

  @ProviderMethod
  static Stopwatch provideStopwatch() {
    // Unstarted, so callers must call start() before elapsed time accumulates.
    return Stopwatch.createUnstarted();
  }
}
