/*
 * Gives the number of results to fetch at checkin, taken from experiment parameters with a default
 * of 15. A new Config is built per getConfig call. The experiment object is a lazily created
 * singleton shared by every getInstance caller, and getLazy offers deferred access.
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
 * Controls how many results are fetched at checkin
 */
@Singleton
public class FetchLessResultsExperiment
    implements QuickExperiment<FetchLessResultsExperiment.Config> {
  static final String EXPERIMENT_NAME = "android_checkin_fetch_smaller_num_results";

  @Override
  public final Config getConfig(QuickExperimentParameters params) {
    return createConfig(params);
  }

  private static Config createConfig(QuickExperimentParameters params) {
    // A missing "num_results" parameter gives 15. The value is not range-checked, so a 0 or
    // negative value reaches callers as is.
    return new Config( params.getInt("num_results", 15));
  }

  public final String getExperimentName() {
    return EXPERIMENT_NAME;
  }

  public static class Config {
    public final int numResults;
    Config(int numResults) {
      this.numResults = numResults;
    }
  }

  private static volatile FetchLessResultsExperiment sInstance = null;
  public static FetchLessResultsExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (FetchLessResultsExperiment.class) {
        if (sInstance == null) {
          if (injector != null) {
            final ScopeSet scopeSet = ScopeSet.get();
            final byte scopeState = scopeSet.getScope();
            InjectorThreadStack injectorThreadStack;
            try {
              // enterScope returns the thread stack that the inner finally hands back to
              // exitScope. If enterScope itself throws, that inner block never runs and only the
              // outer finally restores the scope set.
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
  FetchLessResultsExperiment() {
  }

  private static FetchLessResultsExperiment createInstance() {
    return new FetchLessResultsExperiment();
  }

  /**
   * Builds nothing now; it returns a Lazy tied to the given injector.
   */
  public static Lazy<FetchLessResultsExperiment> getLazy(InjectorLike injector) {
    return new Provider_FetchLessResultsExperiment__com_facebook_places_abtest_FetchLessResultsExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
