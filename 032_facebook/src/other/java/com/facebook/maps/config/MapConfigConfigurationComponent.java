/*
 * Supplies a background configuration framework with the batch component that fetches map
 * configuration and with a six-hour cache lifetime, as a lazily created application singleton. The
 * GraphQL fetch method, shared preferences, StaticMapHostInfoHelper and error reporter are
 * package-visible fields so the nested batch component, which is handed this instance, can reach
 * them. That component is built in a field initializer, which runs before the constructor body
 * assigns those four fields, so they are still null while it is being constructed.
 */
package com.facebook.maps.config;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.config.background.AbstractConfigurationComponent;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.maps.protocol.FetchMapConfigGraphQLMethod;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Configuration component to update map configurations.
 */
@Singleton
public class MapConfigConfigurationComponent extends AbstractConfigurationComponent {

  static final String TAG = MapConfigConfigurationComponent.class.getSimpleName();

  private final MapConfigConfigurationComponent$FetchMapConfigBatchComponent batchComponent = new MapConfigConfigurationComponent$FetchMapConfigBatchComponent(this, (byte) 0);
  /**
   * volatile so a thread that skips the lock in getInstance still sees a fully constructed
   * instance.
   */
  private static volatile MapConfigConfigurationComponent instance;

  final FetchMapConfigGraphQLMethod fetchMapConfigMethod;
  final FbSharedPreferences prefs;
  final StaticMapHostInfoHelper staticMapHostInfoHelper;
  final FbErrorReporter errorReporter;

  private static MapConfigConfigurationComponent createInstance(InjectorLike injector) {
    return new MapConfigConfigurationComponent((FetchMapConfigGraphQLMethod)FetchMapConfigGraphQLMethod.getInstance(injector), (FbSharedPreferences)FbSharedPreferencesImpl.getInstance(injector), (StaticMapHostInfoHelper)StaticMapHostInfoHelper.getInstance(injector), (FbErrorReporter)FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * Double-checked locking: the unsynchronized check avoids the lock once the instance exists, and
   * the second check inside it stops two threads from both creating one. A null injector before
   * creation returns null and leaves a later call free to create. The scopes are entered in order
   * and exited in finally blocks in reverse, and dependencies come from the application injector.
   */
  public static MapConfigConfigurationComponent getInstance(@Nullable InjectorLike injector) {
    if(null == instance) {
      synchronized(MapConfigConfigurationComponent.class){
        if(null == instance && null != injector) {
          ScopeSet scopeSet = ScopeSet.get();
          byte marker = scopeSet.enterScope();
          try {
            InjectorThreadStack stack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = MapConfigConfigurationComponent.createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(marker);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public MapConfigConfigurationComponent(FetchMapConfigGraphQLMethod fetchMapConfigMethod, FbSharedPreferences prefs, StaticMapHostInfoHelper staticMapHostInfoHelper, FbErrorReporter errorReporter) {
    this.fetchMapConfigMethod = fetchMapConfigMethod;
    this.prefs = prefs;
    this.staticMapHostInfoHelper = staticMapHostInfoHelper;
    this.errorReporter = errorReporter;
  }

  @Override
  public final BatchComponent getBatchComponent() {
    return batchComponent;
  }

  /**
   * Returned in milliseconds: 6 × 3,600 × 1,000 = 21,600,000.
   */
  @Override
  public final long getCacheLifetime() {
    // 6 hours
    long max_map_cdn_url_lifetime = 21600000L;
    return max_map_cdn_url_lifetime;
  }
}
