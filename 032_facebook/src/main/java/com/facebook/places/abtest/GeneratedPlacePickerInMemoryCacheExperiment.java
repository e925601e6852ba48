/*
 * Describes an in-memory cache size for the place picker, but its Config returns a fixed size of
 * 4. Nothing is read from the parameters passed to that Config. The experiment object is a
 * singleton created under double-checked locking by getInstance, or wrapped as a Lazy by getLazy.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Experiment for an in-memory cache in the place picker
 */
@Singleton
public class GeneratedPlacePickerInMemoryCacheExperiment
    implements QuickExperiment<GeneratedPlacePickerInMemoryCacheExperiment.Config> {

  @Override
  public final Config getConfig(QuickExperimentParameters params) {
    return createConfig(params);
  }

  private static Config createConfig(QuickExperimentParameters params) {
    return new Config(params);
  }

  public final String getExperimentName() {
    return "android_checkin_inmemory_cache_4_9";
  }

  public static class Config {

    private Config(QuickExperimentParameters params) {
    }

    /**
     * Size of the cache.
     */
    public final int getCacheSize() {
      // Fixed at 4 regardless of parameters, so every caller gets 4.
      return 4;
    }

  }

  private static volatile GeneratedPlacePickerInMemoryCacheExperiment sInstance = null;
  public static GeneratedPlacePickerInMemoryCacheExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (GeneratedPlacePickerInMemoryCacheExperiment.class) {
        if (sInstance == null) {
          // With a null injector this block is skipped and sInstance stays null. This call then
          // returns null, but a later call can still create the instance.
          if (injector != null) {
            final ScopeSet scopeSet = ScopeSet.get();
            final byte scopeState = scopeSet.getScope();
            InjectorThreadStack injectorThreadStack;
            try {
              injectorThreadStack = (injector
                  .getInstance(SingletonScope.class)).enterScope();
              try {
                injector.getApplicationInjector();
                // Assigned only after the constructor returns. If creation throws, sInstance stays
                // null, both finally blocks still unwind the scopes, and a later call retries.
                sInstance = createInstance();
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(scopeState);
            }
          }
        }
      }
    }
    return sInstance;
  }

  @Inject
  public GeneratedPlacePickerInMemoryCacheExperiment() {
  }

  private static GeneratedPlacePickerInMemoryCacheExperiment createInstance() {
    // Calls the @Inject constructor directly, not through the injector.
    return new GeneratedPlacePickerInMemoryCacheExperiment();
  }

  public static Lazy<GeneratedPlacePickerInMemoryCacheExperiment> getLazy(InjectorLike injector) {
    return new Provider_GeneratedPlacePickerInMemoryCacheExperiment__com_facebook_places_abtest_GeneratedPlacePickerInMemoryCacheExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
