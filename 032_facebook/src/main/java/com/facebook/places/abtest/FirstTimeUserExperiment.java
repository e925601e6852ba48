/*
 * Reads an enable flag for the first-time-user checkin experience from experiment parameters, once
 * per getConfig call. Config here is an inner class, so each Config is tied to the experiment that
 * made it. The experiment object is a singleton created under lock by getInstance or reached
 * through getLazy.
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
 * Quick experiment for the first time user experience at checkin
 */
@Singleton
public class FirstTimeUserExperiment implements QuickExperiment<FirstTimeUserExperiment.Config> {
  static final String EXPERIMENT_NAME = "android_checkin_first_time_user";

  @Override
  public final Config getConfig(QuickExperimentParameters params) {
    return createConfig(params);
  }

  /**
   * An instance method because Config is a non-static inner class, and creating one needs an
   * enclosing experiment, here this.
   */
  private Config createConfig(QuickExperimentParameters params) {
    // No "enable" parameter means false.
    return new Config( params.getBoolean("enable", false));
  }

  public final String getExperimentName() {
    return EXPERIMENT_NAME;
  }

  /**
   * Not static, so every Config keeps a reference to the FirstTimeUserExperiment that built it and
   * can only be created through such an instance.
   */
  public class Config {
    public final boolean enable;

    private Config(boolean enable) {
      this.enable = enable;
    }
  }

  private static volatile FirstTimeUserExperiment sInstance = null;
  public static FirstTimeUserExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      // Locking on the class object serialises creation across threads. The first null check stays
      // outside the lock, so calls after creation skip it.
      synchronized (FirstTimeUserExperiment.class) {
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
  public FirstTimeUserExperiment() {
  }

  private static FirstTimeUserExperiment createInstance() {
    return new FirstTimeUserExperiment();
  }

  public static Lazy<FirstTimeUserExperiment> getLazy(InjectorLike injector) {
    return new Provider_FirstTimeUserExperiment__com_facebook_places_abtest_FirstTimeUserExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
