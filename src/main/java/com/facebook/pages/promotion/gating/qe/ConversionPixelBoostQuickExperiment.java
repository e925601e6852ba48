/*
 * Supplies the boost screen's conversion pixel setting. getInstance hands out one shared instance,
 * created on the first call that has an injector. getConfig turns the experiment parameters into a
 * Config whose isEnabled comes from the "enabled" parameter.
 */
package com.facebook.pages.promotion.gating.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The conversion pixel experiment of the boost screen: its one flag says whether the conversion
 * pixel picker shows.
 */
@Singleton
public class ConversionPixelBoostQuickExperiment
    implements QuickExperiment<ConversionPixelBoostQuickExperiment$Config> {
  private static ConversionPixelBoostQuickExperiment instance;

  @Inject
  public ConversionPixelBoostQuickExperiment() {
  }

  /**
   * Locks the class so concurrent first calls create only one instance, and returns null while no
   * instance exists and the injector is null. Construction happens inside both singleton scopes,
   * and the finally blocks leave them in reverse order even if construction throws.
   */
  public static ConversionPixelBoostQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (ConversionPixelBoostQuickExperiment.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte enterScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack enter = singletonScope.enterScope();
          try {
            instance = new ConversionPixelBoostQuickExperiment();
          } finally {
            singletonScope.exitScope(enter);
          }
        } finally {
          scopeSet.exitScope(enterScopes);
        }
      }
    }
    return instance;
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // A missing "enabled" parameter reads as false, so Config.isEnabled() is false by default.
    return new ConversionPixelBoostQuickExperiment$Config(parameters.getBoolean("enabled", false));
  }
}
