/*
 * Declares an experiment on sending wifi with the checkin search query. Its Config answers true to
 * shouldIncludeWifiInSearch whatever parameters it was built from. The experiment object is a
 * singleton built by getInstance inside the injector's scopes or fetched later through getLazy.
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
 * Fetch wifi along with the search query at checkin
 */
@Singleton
public class GeneratedCheckinSearchWithWifiExperiment
    implements QuickExperiment<GeneratedCheckinSearchWithWifiExperiment.Config> {

  @Override
  public final Config getConfig(QuickExperimentParameters params) {
    return createConfig(params);
  }

  private static Config createConfig(QuickExperimentParameters params) {
    return new Config(params);
  }

  public final String getExperimentName() {
    // The name exists only as this literal, so getExperimentName is the one place to change it.
    return "android_checkin_search_query_wifi_prod_qe";
  }

  public static class Config {

    private Config(QuickExperimentParameters params) {
    }

    /**
     * whether or not to include wifi along with search query at checkin
     */
    public final boolean shouldIncludeWifiInSearch() {
      // Fixed at true whatever the parameters hold, so callers that branch on it always take the
      // include-wifi path.
      return true;
    }

  }

  /**
   * volatile, so the instance written inside the lock is seen fully constructed by threads reading
   * it on the unlocked fast path.
   */
  private static volatile GeneratedCheckinSearchWithWifiExperiment sInstance = null;
  public static GeneratedCheckinSearchWithWifiExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (GeneratedCheckinSearchWithWifiExperiment.class) {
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
    // null when injector was null and no earlier call created the instance.
    return sInstance;
  }

  @Inject
  public GeneratedCheckinSearchWithWifiExperiment() {
  }

  private static GeneratedCheckinSearchWithWifiExperiment createInstance() {
    return new GeneratedCheckinSearchWithWifiExperiment();
  }

  public static Lazy<GeneratedCheckinSearchWithWifiExperiment> getLazy(InjectorLike injector) {
    return new Provider_GeneratedCheckinSearchWithWifiExperiment__com_facebook_places_abtest_GeneratedCheckinSearchWithWifiExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
