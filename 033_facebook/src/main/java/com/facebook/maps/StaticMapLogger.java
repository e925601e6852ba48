/*
 * Reports static-map analytics events. fromInjector builds one shared instance under a class-wide
 * lock, inside both the ScopeSet singleton scope and the SingletonScope, and resolves its four
 * collaborators from the application injector. Clicks go to the navigation logger on every call.
 * Impressions and external-map launches are sent through the analytics logger only when
 * analyticsConfig.shouldLog approves the event name. Impressions also carry the current map host
 * from MapUriBuilderFactory.
 */
package com.facebook.maps;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.app.config.PagesManagerAnalyticsConfig;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logger for static map events.
 */
@Singleton
public class StaticMapLogger {
  /**
   * This shared instance is written only inside fromInjector while the class lock is held. It
   * stays null until the first call that passes a non-null injector.
   */
  private static StaticMapLogger instance;

    private final AnalyticsLogger analyticsLogger;
    private final AnalyticsConfig analyticsConfig;
    private final NavigationLogger navigationLogger;
    private final MapUriBuilderFactory mapUriBuilderFactory;

    /**
     * If no instance exists yet and the injector is null, this returns null. Later calls with an
     * injector can still create the instance.
     */
    public static com.facebook.maps.StaticMapLogger fromInjector(@Nullable InjectorLike injectorLike) {
        synchronized(com.facebook.maps.StaticMapLogger.class) {
            if (instance == null && injectorLike != null) {
                com.facebook.inject.ScopeSet scopeSet = ScopeSet.get();
                // The ScopeSet singleton scope is entered before the SingletonScope and left after
                // it. The nested finally blocks unwind both scopes in reverse order, even if
                // construction throws.
                byte scopeState = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack injectionContext = singletonScope.enterScope();
                    try {
                        // Dependencies come from the application injector rather than the injector
                        // passed in, so the shared instance is not tied to a narrower scope.
                        instance = create(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(injectionContext);
                    }
                } finally {
                    scopeSet.exitScope(scopeState);
                }
            }
        }
        return instance;
    }

    private static com.facebook.maps.StaticMapLogger create(InjectorLike injectorLike) {
        return new com.facebook.maps.StaticMapLogger((AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injectorLike), (AnalyticsConfig) PagesManagerAnalyticsConfig.getInstance(injectorLike), NavigationLogger.getInstance(injectorLike), MapUriBuilderFactory.fromInjector(injectorLike));
    }

    @Inject
    public StaticMapLogger(AnalyticsLogger analyticsLogger,
        AnalyticsConfig analyticsConfig,
        NavigationLogger navigationLogger,
        MapUriBuilderFactory mapUriBuilderFactory) {
        this.analyticsLogger = analyticsLogger;
        this.analyticsConfig = analyticsConfig;
        this.navigationLogger = navigationLogger;
        this.mapUriBuilderFactory = mapUriBuilderFactory;
    }

  /**
   * Logs static map click event
   */
  public void logStaticMapClicked(String surface) {
    // Click events skip the analyticsConfig check, so they are logged on every call.
    navigationLogger.logAction(
      AnalyticsTag.MODULE_OXYGEN_MAP,
        null,
        null,
        ImmutableMap.of(
            "action_name",
            "static_map_clicked",
            "surface",
            surface));
  }

  /**
   * Logs static map impression event
   */
  public void logStaticMapImpression(String surface) {
    // If shouldLog rejects the event name, nothing is built or sent, and getMapHost is not called.
    if (analyticsConfig.shouldLog("oxygen_map_static_map_impression", false)) {
      analyticsLogger.reportEvent(
          (HoneyAnalyticsEvent) new HoneyClientEvent("oxygen_map_static_map_impression")
              .setAnalyticsTag(AnalyticsTag.MODULE_OXYGEN_MAP)
              .addParameter("surface", surface)
              .addParameter("map_host", mapUriBuilderFactory.getMapHost()));
    }
  }

  /**
   * Logs external map launch event.
   */
  public void logExternalMapLaunched(String surface, String queryType) {
    // Launch events carry the surface and query type but no map host.
    if (analyticsConfig.shouldLog("oxygen_map_external_map_app_launched", false)) {
      analyticsLogger.reportEvent(
          (HoneyAnalyticsEvent) new HoneyClientEvent("oxygen_map_external_map_app_launched")
              .setAnalyticsTag(AnalyticsTag.MODULE_OXYGEN_MAP)
              .addParameter("surface", surface)
              .addParameter("query_type", queryType));
    }
  }
}
