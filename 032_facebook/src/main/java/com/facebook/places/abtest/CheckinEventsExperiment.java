/*
 * Reads one enabled flag for checkin events from experiment parameters, anew on each getConfig
 * call. The experiment object is built once by getInstance inside the injector's scopes. getLazy
 * gives deferred access to it.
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
 * Bootstrap QE for checkin events
 */
@Singleton
public class CheckinEventsExperiment implements QuickExperiment<CheckinEventsExperiment.Config> {
  static final String EXPERIMENT_NAME = "android_checkin_events";

  @Override
  public final Config getConfig(QuickExperimentParameters params) {
    return createConfig(params);
  }

  private static Config createConfig(QuickExperimentParameters params) {
    // An absent "enabled" parameter gives false, so the flag is off unless the parameters set it.
    return new Config(
        params.getBoolean("enabled", false));
  }

  public final String getExperimentName() {
    return EXPERIMENT_NAME;
  }

  public static class Config {
    public final boolean enabled;

    /**
     * Private, so only the enclosing class, through createConfig, can build a Config.
     */
    private Config(boolean enabled) {
      this.enabled = enabled;
    }
  }

  private static volatile CheckinEventsExperiment sInstance = null;
  public static CheckinEventsExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (CheckinEventsExperiment.class) {
        if (sInstance == null) {
          if (injector != null) {
            final ScopeSet scopeSet = ScopeSet.get();
            // The scope state captured here is restored in the outer finally. The thread's scope
            // set therefore returns to this state even if entering the singleton scope or creating
            // the instance throws.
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

  /**
   * Package-private, so code outside this package gets the instance from getInstance, getLazy or
   * injection.
   */
  @Inject
  CheckinEventsExperiment() {
  }

  private static CheckinEventsExperiment createInstance() {
    return new CheckinEventsExperiment();
  }

  public static Lazy<CheckinEventsExperiment> getLazy(InjectorLike injector) {
    return new Provider_CheckinEventsExperiment__com_facebook_places_abtest_CheckinEventsExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
