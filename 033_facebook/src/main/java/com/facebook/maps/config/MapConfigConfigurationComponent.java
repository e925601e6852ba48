/*
 * Fetches map configuration during configuration and login runs. createBatchComponent wraps this
 * singleton in a batch component that requests the map config through FetchMapConfigGraphQLMethod.
 * The same batch component parses the result with StaticMapHostInfoHelper and stores it in shared
 * preferences, or reports a failure through FbErrorReporter. fromInjector creates the single
 * instance from the application injector under a class lock, entering the singleton scopes around
 * construction.
 */
package com.facebook.maps.config;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.config.background.AbstractConfigurationAndLoginComponent;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.maps.protocol.FetchMapConfigGraphQLMethod;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Component responsible for fetching map configuration parameters. Currently, this component only
 * handles the static map host.
 */
@Singleton
public class MapConfigConfigurationComponent extends AbstractConfigurationAndLoginComponent {
  private static MapConfigConfigurationComponent instance;

    /**
     * The batch component uses this as the category when it reports extraction failures.
     */
    static final String TAG = MapConfigConfigurationComponent.class.getSimpleName();

    /**
     * These fields are package-private so that the batch component in the same package can read
     * them directly.
     */
    final FetchMapConfigGraphQLMethod fetchMapConfigMethod;
    final FbSharedPreferences sharedPreferences;
    final StaticMapHostInfoHelper hostInfoHelper;
    final FbErrorReporter errorReporter;

    /**
     * This returns null if no instance exists and the injector is null. Both scopes are exited in
     * finally blocks in reverse order of entry.
     */
    public static com.facebook.maps.config.MapConfigConfigurationComponent fromInjector(@Nullable InjectorLike injectorLike) {
        synchronized(com.facebook.maps.config.MapConfigConfigurationComponent.class) {
            if (instance == null && injectorLike != null) {
                com.facebook.inject.ScopeSet scopeSet = ScopeSet.get();
                byte scopeState = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack injectionContext = singletonScope.enterScope();
                    try {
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

    private static com.facebook.maps.config.MapConfigConfigurationComponent create(InjectorLike injectorLike) {
        return new com.facebook.maps.config.MapConfigConfigurationComponent(FetchMapConfigGraphQLMethod.getInstance(injectorLike), injectorLike.getInstance(FbSharedPreferences.class), StaticMapHostInfoHelper.getInstance(injectorLike), (FbErrorReporter) FbErrorReporterImpl.getInstance(injectorLike));
    }

    @Inject
    public MapConfigConfigurationComponent(
      FetchMapConfigGraphQLMethod fetchMapConfigMethod, FbSharedPreferences sharedPreferences,
      StaticMapHostInfoHelper hostInfoHelper, FbErrorReporter errorReporter) {
    this.fetchMapConfigMethod = fetchMapConfigMethod;
    this.sharedPreferences = sharedPreferences;
    this.hostInfoHelper = hostInfoHelper;
    this.errorReporter = errorReporter;
  }

  /**
   * Each call returns a new batch component bound to this instance, so they all share its fetch
   * method, preferences, helper and reporter.
   */
  public BatchComponent createBatchComponent() {
    return new MapConfigConfigurationComponent$FetchMapConfigBatchComponent(this);
  }

  /**
   * Returns the number of milliseconds the config should be cached for before it expires (six
   * hours).
   */
  public long getCacheDuration() {
    // 1000*60*60*6 gives 21,600,000 milliseconds. The product is computed in int and stays well
    // under Integer.MAX_VALUE before widening to long.
    return 1000*60*60*6;
  }
}
