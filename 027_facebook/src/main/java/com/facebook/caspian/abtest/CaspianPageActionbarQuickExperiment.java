/*
 * Defines the page action bar quick experiment: its fixed name and how its parameters become a
 * typed config. A caller passes QuickExperimentParameters to getConfig, which reads the
 * has_standard_action_bar flag into a Config holding hasStandardActionbar. The experiment holds no
 * state, and getInstance supplies one shared copy through lock-guarded, singleton-scoped creation.
 */
package com.facebook.caspian.abtest;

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
public class CaspianPageActionbarQuickExperiment
    implements QuickExperiment<CaspianPageActionbarQuickExperiment.Config> {
  private static volatile CaspianPageActionbarQuickExperiment INSTANCE;

  public static CaspianPageActionbarQuickExperiment getInstance(@Nullable final InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (CaspianPageActionbarQuickExperiment.class) {
        // When no instance exists yet and the injector is null, nothing is created and null is
        // returned.
        if (INSTANCE == null && injector != null) {
          final ScopeSet $previous = ScopeSet.get();
          final byte $scopesEntered = $previous.enterSingletonScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $scopedObjectsStack = scope.enterScope();
            try {
              CaspianPageActionbarQuickExperiment _UL_INSTANCE;
              _UL_INSTANCE = create(injector.getApplicationInjector());
              INSTANCE = _UL_INSTANCE;
            } finally {
              SingletonScope.exitScope($scopedObjectsStack);
            }
          } finally {
            $previous.exitScope($scopesEntered);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static CaspianPageActionbarQuickExperiment create(final InjectorLike injectorLike) {
    return new CaspianPageActionbarQuickExperiment(
            );
  }

  @Inject
  public CaspianPageActionbarQuickExperiment(
      ) {
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // Declared as Object, but the value returned is always a Config.
    return buildConfig(parameters);
  }

  private static Config buildConfig(QuickExperimentParameters parameters) {
    // A missing parameter falls back to false, so a user with no value for it gets
    // hasStandardActionbar false.
    return new Config(
        parameters.getBoolean("has_standard_action_bar", false));
  }

  public String getExperimentName() {
    return "pages_standard_action_bar_4_9_v31";
  }

  /**
   * Immutable value object. Its private constructor means only buildConfig creates one.
   */
  public static class Config {
    public final boolean hasStandardActionbar;

    private Config(boolean hasStandardActionbar) {
      this.hasStandardActionbar = hasStandardActionbar;
    }
  }
}
