/*
 * Provider and Lazy that hands out the TimelineConfig singleton, building it through the injector
 * only when it does not exist yet.
 */
package com.facebook.timeline.prefs;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineConfig__com_facebook_timeline_prefs_TimelineConfig__INJECTED_BY_TemplateInjector implements Lazy<TimelineConfig>,Provider<TimelineConfig> {

  @Override
  public TimelineConfig get() {
    return createConfig();
  }

  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_TimelineConfig__com_facebook_timeline_prefs_TimelineConfig__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = null;
  }

  /**
   * The first call passes a null injector, which returns an existing singleton without touching
   * the injector. Only when that gives null is the scope-unaware injector fetched and passed in to
   * build it. The constructor sets scopeAwareInjector to null, so the plain else branch is the one
   * taken.
   */
  private TimelineConfig createConfig() {
    TimelineConfig instance = TimelineConfig.getInstance(null);
    if (instance == null) {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (scopeAwareInjector != null) {
            Object restoreState = scopeAwareInjector.enterScope();
            try {
              instance = TimelineConfig.getInstance(scopeUnawareInjector);
            } finally {
              scopeAwareInjector.exitScope(restoreState);
            }
        } else {
          instance = TimelineConfig.getInstance(scopeUnawareInjector);
        }
    }
    return instance;
    }
}
