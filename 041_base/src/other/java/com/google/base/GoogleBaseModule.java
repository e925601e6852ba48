/*
 * Library injection module whose final configuration just installs auto-bindings, plus a
 * package-private factory for stopwatches.
 */
package com.google.base;

import com.facebook.inject.AbstractLibraryModule;
import com.google.common.base.Stopwatch;

public class GoogleBaseModule extends AbstractLibraryModule {

  @Override
  protected final void configure() {
    installAutoBindings();
  }

  static Stopwatch createStopwatch() {
    // The stopwatch is not running; callers must call start() before it measures elapsed time.
    return Stopwatch.createUnstarted();
  }
}
