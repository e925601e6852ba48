/*
 * Turns suggest-edits experiment parameters into a small immutable Config recording whether the
 * redesign is on. The flag defaults to false when the "redesign_enabled" parameter is absent. The
 * experiment object is a lazily created singleton, made in singleton scope by getInstance, and
 * returns null when no injector is given before creation.
 */
package com.facebook.crowdsourcing.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SuggestEditsQE implements QuickExperiment<SuggestEditsQE.Config> {

  private static volatile SuggestEditsQE INSTANCE;

  @Inject
  public SuggestEditsQE() {}

  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
    // Nothing is cached: each call builds a new Config from the given parameters.
    return buildConfig(parameters);
  }

  public static SuggestEditsQE getInstance(@Nullable InjectorLike injector) {
    // Double-checked locking on the volatile INSTANCE; the lock is taken only while it is still
    // null.
    if (INSTANCE == null) {
      synchronized (SuggestEditsQE.class) {
        if (INSTANCE == null) {
          if (injector != null) {
            ScopeSet scopes = ScopeSet.get();
            byte prevScopes = scopes.enterSingletonScope();

            try {
              InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                INSTANCE = SuggestEditsQE.createInstance();
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            }
            finally {
              scopes.exitScope(prevScopes);
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  private static SuggestEditsQE createInstance() {
    return new SuggestEditsQE();
  }

  private static Config buildConfig(QuickExperimentParameters parameters) {
    boolean isSuggestEditsRedesignEnabled =
        parameters.getBoolean("redesign_enabled", false);
    return new Config(isSuggestEditsRedesignEnabled);
  }

  public static class Config {

    public final boolean isSuggestEditsRedesignEnabled;

    /**
     * Package-private, so outside code gets a Config only through getConfig.
     */
    Config(boolean isSuggestEditsRedesignEnabled) {
      this.isSuggestEditsRedesignEnabled = isSuggestEditsRedesignEnabled;
    }
  }
}
