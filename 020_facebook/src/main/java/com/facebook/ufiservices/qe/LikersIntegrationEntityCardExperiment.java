/*
 * Turns quick-experiment parameters into one of two Config values and provides a single shared
 * instance. getConfig hands off to resolveConfig, which decides from one string parameter.
 * getInstance builds the instance at most once, under the class lock, while the scope set and the
 * injector's singleton scope are both entered.
 */
package com.facebook.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Objects;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LikersIntegrationEntityCardExperiment implements QuickExperiment<LikersIntegrationEntityCardExperiment.Config> {

  public enum Config { SHOW_PROFILE, SHOW_ENTITY_CARDS }

  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
      return resolveConfig(parameters);
  }

  private static LikersIntegrationEntityCardExperiment sharedInstance;

  private static LikersIntegrationEntityCardExperiment create(InjectorLike injector) {
    return new LikersIntegrationEntityCardExperiment();
  }

  public static LikersIntegrationEntityCardExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (LikersIntegrationEntityCardExperiment.class) {
      // If the injector is null and no instance exists yet, nothing is created and null is
      // returned; a later call with a non-null injector can still create the instance.
      if (sharedInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        final byte token = scopeSet.enterSingletonScope();
        try {
          final SingletonScope singletonScope =
                  injector.getInstance(SingletonScope.class);
          InjectorThreadStack scopeStack = singletonScope.enterScope();
          try {
            // Built from the application injector. The two finally blocks exit the singleton scope
            // and then the scope-set token, in reverse order of entry, even if creation throws.
            sharedInstance = create(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(scopeStack);
          }
        } finally {
          scopeSet.exitScope(token);
        }
      }
      return sharedInstance;
    }
  }

  @Inject
  public LikersIntegrationEntityCardExperiment() {
  }

  public Config resolveConfig(QuickExperimentParameters parameters) {
    // Only the exact string "true" selects SHOW_ENTITY_CARDS. A missing parameter defaults to ""
    // and gives SHOW_PROFILE, as do "TRUE" and "1", because the comparison is case-sensitive and
    // exact.
    if (Objects.equal(parameters.getString("enable_entity_cards", ""), "true")) {
      return Config.SHOW_ENTITY_CARDS;
    } else {
      return Config.SHOW_PROFILE;
    }
  }
}
