/*
 * Defines the standard header quick experiment, which turns its parameters into a Config with two
 * independent flags. getConfig reads has_standard_header and has_transparent_title_bar, each
 * defaulting to false, so a user with no parameters gets neither flag. The experiment holds no
 * state and is shared through the lock-guarded, singleton-scoped getInstance.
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
public class StandardHeaderQuickExperiment
    implements QuickExperiment<StandardHeaderQuickExperiment.Config> {
  private static volatile StandardHeaderQuickExperiment INSTANCE;

  public static StandardHeaderQuickExperiment getInstance(@Nullable final InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (StandardHeaderQuickExperiment.class) {
        // When no instance exists yet and the injector is null, nothing is created and null is
        // returned.
        if (INSTANCE == null && injector != null) {
          final ScopeSet $previous = ScopeSet.get();
          final byte $scopesEntered = $previous.enterSingletonScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $scopedObjectsStack = scope.enterScope();
            try {
              StandardHeaderQuickExperiment _UL_INSTANCE;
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

  private static StandardHeaderQuickExperiment create(final InjectorLike injectorLike) {
    return new StandardHeaderQuickExperiment(
            );
  }

  @Inject
  public StandardHeaderQuickExperiment(
      ) {
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // Declared as Object, but the value returned is always a Config.
    return buildConfig(parameters);
  }

  private static Config buildConfig(QuickExperimentParameters parameters) {
    // Each flag is read separately. For example, if only has_transparent_title_bar is true,
    // hasStandardHeader is false and hasTransparentTitleBar is true.
    return new Config(
        parameters.getBoolean("has_standard_header", false),
        parameters.getBoolean("has_transparent_title_bar", false));
  }

  public String getExperimentName() {
    return "android_caspian_standard_header_5_7_v33";
  }

  /**
   * Immutable value object. Its private constructor means only buildConfig creates one.
   */
  public static class Config {
    public final boolean hasStandardHeader;
    public final boolean hasTransparentTitleBar;

    private Config(boolean hasStandardHeader, boolean hasTransparentTitleBar) {
      this.hasStandardHeader = hasStandardHeader;
      this.hasTransparentTitleBar = hasTransparentTitleBar;
    }
  }
}
