/*
 * Turns experiment parameters into a Config holding one entry-point string. The string is read
 * again on each getConfig call. The experiment object itself is a singleton, made on demand by
 * getInstance or reached later through getLazy.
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
 * Quick experiment for showing cards during checkin
 */
@Singleton
public class CardsDuringCheckinExperiment
    implements QuickExperiment<CardsDuringCheckinExperiment.Config> {
  static final String EXPERIMENT_NAME = "android_checkin_emily_card";

  @Override
  public final Config getConfig(QuickExperimentParameters params) {
    return createConfig(params);
  }

  private static Config createConfig(QuickExperimentParameters params) {
    // Without an "entry_point" parameter the config holds "disabled". Any other string passes
    // through unchecked, so callers must handle values they don't recognise.
    return new Config( params.getString("entry_point", "disabled"));
  }

  public final String getExperimentName() {
    return EXPERIMENT_NAME;
  }

  public static class Config {
    public final String entryPoint;
    Config(String entryPoint) {
      this.entryPoint = entryPoint;
    }
  }

  private static volatile CardsDuringCheckinExperiment sInstance = null;
  /**
   * If no instance exists yet and injector is null, nothing is created and null is returned. A
   * later call with a non-null injector can still create it.
   */
  public static CardsDuringCheckinExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (CardsDuringCheckinExperiment.class) {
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
    // Once set, sInstance is not reassigned here, so every later call returns the same object
    // without taking the lock.
    return sInstance;
  }

  @Inject
  public CardsDuringCheckinExperiment() {
  }

  private static CardsDuringCheckinExperiment createInstance() {
    return new CardsDuringCheckinExperiment();
  }

  public static Lazy<CardsDuringCheckinExperiment> getLazy(InjectorLike injector) {
    return new Provider_CardsDuringCheckinExperiment__com_facebook_places_abtest_CardsDuringCheckinExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
