/*
 * Defines the scroll-away navigation quick experiment, which CaspianExperimentConfiguration reads.
 * getConfig turns the scroll_away parameter into a Config whose enabled flag defaults to false,
 * and getExperimentName supplies the fixed name. Instances hold no state and are shared through
 * the lock-guarded, singleton-scoped getInstance.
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
public class CaspianQuickExperiment
    implements QuickExperiment<CaspianQuickExperiment.Config> {
  private static volatile CaspianQuickExperiment INSTANCE;

  public static CaspianQuickExperiment getInstance(@Nullable final InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (CaspianQuickExperiment.class) {
        // When no instance exists yet and the injector is null, nothing is created and null is
        // returned.
        if (INSTANCE == null && injector != null) {
          final ScopeSet $previous = ScopeSet.get();
          final byte $scopesEntered = $previous.enterSingletonScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $scopedObjectsStack = scope.enterScope();
            try {
              CaspianQuickExperiment _UL_INSTANCE;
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

  private static CaspianQuickExperiment create(final InjectorLike injectorLike) {
    return new CaspianQuickExperiment(
            );
  }

  @Inject
  public CaspianQuickExperiment(
      ) {
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  /**
   * An instance method, not static like in the sibling experiments. Config here is a non-static
   * inner class and needs an enclosing instance.
   */
  private Config buildConfig(QuickExperimentParameters parameters) {
    return new Config(
        parameters.getBoolean("scroll_away", false));
  }

  public String getExperimentName() {
    return "caspian_scroll_away_nav";
  }

  /**
   * Non-static inner class, so each Config keeps a reference to the experiment that built it. The
   * private constructor limits creation to this class.
   */
  public class Config {
    public final boolean enabled;

    private Config(boolean enabled) {
      this.enabled = enabled;
    }
  }
}
