/*
 * Builds an immutable FriendSuggestionsCacheExperiment$Config from the boolean under
 * "should_enable" and passes in this experiment as its back-reference. One shared object is
 * created lazily by getInstance while the class lock is held, and getLazy wraps the injector in a
 * FriendSuggestionsCacheExperimentProvider for deferred lookup.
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

@Singleton
public class FriendSuggestionsCacheExperiment implements QuickExperiment<FriendSuggestionsCacheExperiment$Config> {
  /**
   * Assigned only within getInstance's synchronized block, and null until a non-null injector
   * arrives.
   */
  private static FriendSuggestionsCacheExperiment instance;
  public FriendSuggestionsCacheExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // False is passed to getBoolean as the default argument.
    return new FriendSuggestionsCacheExperiment$Config(this, parameters.getBoolean("should_enable", false));
  }

  @Inject
  FriendSuggestionsCacheExperiment() {
  }

  private static FriendSuggestionsCacheExperiment createInstance(InjectorLike injectorLike) {
    return new FriendSuggestionsCacheExperiment();
  }

  // Creates the singleton on first use inside the injector's singleton scope.
  public static FriendSuggestionsCacheExperiment getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (FriendSuggestionsCacheExperiment.class) {
      // Creation happens only once: later calls find the field set and return it, and a null
      // injector before creation yields null.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Saving the scope state first lets the outer finally restore it after the singleton scope
        // exits, keeping the enter and exit calls paired even if an exception is thrown.
        byte state = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // createInstance receives the application injector but does not read it.
            instance = createInstance(injectorLike.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(state);
        }
      }
    }
    return instance;
  }

  /**
   * Returns a new config from createConfig on each call, typed as Object.
   */
  public Object getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  public static Lazy<FriendSuggestionsCacheExperiment> getLazy(InjectorLike injectorLike) {
    Lazy<FriendSuggestionsCacheExperiment> lazy;
    lazy = new FriendSuggestionsCacheExperimentProvider(injectorLike, true);
    return lazy;
  }
}
