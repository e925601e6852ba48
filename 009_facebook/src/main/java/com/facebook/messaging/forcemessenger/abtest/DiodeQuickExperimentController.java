/*
 * Picks the config the force-messenger Diode flow should use. It asks the quick experiment
 * controller for the mandatory experiment's config, then the optional one's, and returns the first
 * that is enabled. A shared preference can switch this off, and then the base class's default
 * config is returned. The controller, both experiments and the preferences are fetched once, when
 * getInstance builds the singleton, and are held for its lifetime.
 */
package com.facebook.messaging.forcemessenger.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.forcemessenger.ForceMessengerPrefKeys;
import com.facebook.messaging.forcemessenger.abtest.BaseForceMessengerDiodeQuickExperiment$Config;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DiodeQuickExperimentController {
  private static volatile DiodeQuickExperimentController instance;
  private final QuickExperimentController quickExperimentController;
  /**
   * Fixed at construction and read in order by getActiveConfig; the order decides which experiment
   * wins when both are enabled.
   */
  private final List<BaseForceMessengerDiodeQuickExperiment> experiments;
  private final FbSharedPreferences fbSharedPreferences;

  private static DiodeQuickExperimentController createInstance(InjectorLike injector) {
      // Each dependency comes from its own getInstance with the application injector, so the
      // experiments held here are the same cached instances those getInstance methods hand to
      // other callers.
      return new DiodeQuickExperimentController(QuickExperimentControllerImpl.getInstance(injector), ForceMessengerDiodeOptionalQuickExperiment.getInstance(injector), ForceMessengerDiodeMandatoryQuickExperiment.getInstance(injector), FbSharedPreferencesImpl.getInstance(injector));
  }

  @Inject
  public DiodeQuickExperimentController(QuickExperimentController qeController, ForceMessengerDiodeOptionalQuickExperiment optionalExperiment, ForceMessengerDiodeMandatoryQuickExperiment mandatoryExperiment, FbSharedPreferences fbSharedPreferences) {
      this.quickExperimentController = qeController;
      this.experiments = new ArrayList();
      // The mandatory experiment takes precedence over the optional one.
      this.experiments.add(mandatoryExperiment);
      this.experiments.add(optionalExperiment);
      this.fbSharedPreferences = fbSharedPreferences;
  }

  public static DiodeQuickExperimentController getInstance(@Nullable InjectorLike injector) {
      if (instance == null) {
          synchronized (DiodeQuickExperimentController.class) {
              if (instance == null) {
                  if (injector != null) {
                      // The singleton is built inside the singleton scope; the previous scope is restored afterwards.
                      ScopeSet scopeSet = ScopeSet.get();
                      byte previousScope = scopeSet.enterSingletonScope();
                      try {
                          InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                          try {
                              instance = createInstance(injector.getApplicationInjector());
                          } finally {
                              SingletonScope.exitScope(stack);
                          }
                      } finally {
                          scopeSet.exitScope(previousScope);
                      }
                  }
              }
          }
      }
      return instance;
  }

  public final BaseForceMessengerDiodeQuickExperiment$Config getActiveConfig() {
      // The preference defaults to true, so the experiments are consulted unless the key has been
      // set to false.
      if (!this.fbSharedPreferences.getBoolean(ForceMessengerPrefKeys.DIODE_EXPERIMENTS_ENABLED, true)) {
          return BaseForceMessengerDiodeQuickExperiment.DEFAULT_CONFIG;
      }
      for (BaseForceMessengerDiodeQuickExperiment baseForceMessengerDiodeQuickExperiment : this.experiments) {
          // Example: if the mandatory config has enabled false and the optional one has enabled
          // true, the loop returns the optional config. If both are false, it falls through to
          // DEFAULT_CONFIG.
          BaseForceMessengerDiodeQuickExperiment$Config config = this.quickExperimentController.getConfig(baseForceMessengerDiodeQuickExperiment);
          if (config.enabled) {
              return config;
          }
      }
      return BaseForceMessengerDiodeQuickExperiment.DEFAULT_CONFIG;
  }
}
