/*
 * Maps experiment parameters to a single integer normalization level, building a new Config on
 * every getConfig call. The experiment object is one shared instance per process. getInstance
 * creates it under a lock inside the injector's scopes, and getLazy defers it.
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
 * Quick experiment controlling the cache key normalization level
 */
@Singleton
public class CacheKeyNormalizationExperiment
    implements QuickExperiment<CacheKeyNormalizationExperiment.Config> {
  static final String EXPERIMENT_NAME = "android_checkin_cache_normalization_02_12";

  @Override
  public final Config getConfig(QuickExperimentParameters params) {
    return createConfig(params);
  }

  private static Config createConfig(QuickExperimentParameters params) {
    // When the parameters have no "level" entry, getInt falls back to 0, so Config.level is 0.
    return new Config( params.getInt("level", 0));
  }

  public final String getExperimentName() {
    return EXPERIMENT_NAME;
  }

  public static class Config {
    public final int level;
    Config(int level) {
      this.level = level;
    }
  }

  /**
   * volatile, so a thread that reads a non-null value on the unlocked first check also sees the
   * object fully constructed.
   */
  private static volatile CacheKeyNormalizationExperiment sInstance = null;
  public static CacheKeyNormalizationExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (CacheKeyNormalizationExperiment.class) {
        // Second check under the class lock: if two threads both saw null above, only the first
        // one to get the lock creates the instance.
        if (sInstance == null) {
          if (injector != null) {
            final ScopeSet scopeSet = ScopeSet.get();
            final byte scopeState = scopeSet.getScope();
            InjectorThreadStack injectorThreadStack;
            try {
              injectorThreadStack = (injector
                  .getInstance(SingletonScope.class)).enterScope();
              try {
                injector.getApplicationInjector();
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
  public CacheKeyNormalizationExperiment() {
  }

  private static CacheKeyNormalizationExperiment createInstance() {
    return new CacheKeyNormalizationExperiment();
  }

  public static Lazy<CacheKeyNormalizationExperiment> getLazy(InjectorLike injector) {
    return new Provider_CacheKeyNormalizationExperiment__com_facebook_places_abtest_CacheKeyNormalizationExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
