package com.facebook.prefs.counters;

import com.facebook.common.time.TimeModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferencesModule;

/**
 * Binds the app's one {@link UiCounters}.
 */
public class UiCountersModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    require(FbSharedPreferencesModule.class);
    require(TimeModule.class);
    bind(UiCounters.class).toProvider(new AbstractProvider<UiCounters>() {
      @Override
      public UiCounters get() {
        return UiCounters.getInstance(this);
      }
    });
  }
}
