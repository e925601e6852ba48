/*
 * Defines the experiment named video_android_autoplay_if_cached. getConfig turns raw experiment
 * parameters into an AutoplayControlByCacheExperiment$Config, and getInstance supplies one lazily
 * created shared instance. The object carries no fields, so sharing it only saves allocations.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.http.observer.ConnectionQuality;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoplayControlByCacheExperiment implements QuickExperiment<AutoplayControlByCacheExperiment$Config> {
  private static volatile AutoplayControlByCacheExperiment INSTANCE = null;

  @Inject
  public AutoplayControlByCacheExperiment() {
  }

  public String getName() {
    return "video_android_autoplay_if_cached";
  }

  @Override
  public AutoplayControlByCacheExperiment$Config getConfig(QuickExperimentParameters parameters) {
    final boolean hasMinCacheSize;
    // A default of -1 marks an absent parameter. Any value of 0 or more counts as set, so 0 is a
    // real threshold, while a missing or negative value leaves the flag false and stores that
    // value unchanged.
    final int minCacheSize = parameters.getInt("min_cache_size", -1);
    if (minCacheSize >= 0) {
      hasMinCacheSize = true;
    } else {
      hasMinCacheSize = false;
    }

    // The quality starts as UNKNOWN with the flag false. The parameter string is compared with
    // each constant name, ignoring case, and the first match sets both. So "unknown" yields flag
    // true with UNKNOWN, while an unmatched string keeps UNKNOWN with flag false.
    boolean hasMinConnectionQuality = false;
    ConnectionQuality minConnectioinQuality = ConnectionQuality.UNKNOWN;
    final String minConnectionQualityStr = parameters.getString("min_connection_quality", "disable");
    final ConnectionQuality[] vals = ConnectionQuality.values();
    for (final ConnectionQuality val: vals) {
      if (val.name().equalsIgnoreCase(minConnectionQualityStr)) {
        hasMinConnectionQuality = true;
        minConnectioinQuality = val;
        break;
      }
    }
    return new AutoplayControlByCacheExperiment$Config(
        hasMinCacheSize,
        minCacheSize,
        hasMinConnectionQuality,
        minConnectioinQuality);
  }

  /**
   * Uses the same lazy double-checked, scope-wrapped creation as the other singletons here. It
   * returns null if nothing is cached and the injector is null.
   */
  public static AutoplayControlByCacheExperiment getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (AutoplayControlByCacheExperiment.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              INSTANCE = create();
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scope);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static AutoplayControlByCacheExperiment create() {
    return new AutoplayControlByCacheExperiment();
  }
}
