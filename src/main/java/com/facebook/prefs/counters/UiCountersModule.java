/*
 * Binds UiCounters and PullToRefreshCounter to providers that call their getInstance methods.
 * Those methods cache one instance in a static field, so every injection gets the same object.
 */
package com.facebook.prefs.counters;

import com.facebook.common.time.TimeModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferencesModule;

/**
 * Binds the app's one {@link UiCounters} and {@link PullToRefreshCounter}.
 */
public class UiCountersModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // Both counters need shared preferences and a clock, so the modules that bind those are
    // installed here.
    installModule(FbSharedPreferencesModule.class);
    installModule(TimeModule.class);
    bind(UiCounters.class).toProvider(new AbstractProvider<UiCounters>() {
      @Override
      public UiCounters get() {
        return UiCounters.getInstance(this);
      }
    });
    bind(PullToRefreshCounter.class).toProvider(new AbstractProvider<PullToRefreshCounter>() {
      @Override
      public PullToRefreshCounter get() {
        return PullToRefreshCounter.getInstance(this);
      }
    });
  }
}
