/*
 * Library module that declares PerformanceObserver as a multi-binding through bindMulti.
 */
package com.facebook.performancelogger;

import com.facebook.inject.AbstractLibraryModule;

public final class PerformanceObserverModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(PerformanceObserver.class);
  }
}
