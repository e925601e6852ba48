/*
 * Registers a quick experiment under a fixed name and turns the experiment parameters it is given
 * into a config object, one new object per getConfig call. The single cached instance is produced
 * by getInstance, which checks the volatile field, locks the class, re-checks, and constructs
 * inside a singleton scope that is exited afterward. getLazy offers the same object through a
 * generated provider built from the injector.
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
public class GeneratedTextOnlyCheckinExperiment implements QuickExperiment<GeneratedTextOnlyCheckinExperiment$Config> {
  @Override
  public final Object getConfig(QuickExperimentParameters experimentParameters) {
    // No instance field is read, so two calls with the same parameters produce equivalent configs.
    return GeneratedTextOnlyCheckinExperiment.createConfig(experimentParameters);
  }

  private static GeneratedTextOnlyCheckinExperiment$Config createConfig(QuickExperimentParameters parameters) {
    GeneratedTextOnlyCheckinExperiment$Config result = new GeneratedTextOnlyCheckinExperiment$Config(parameters, (byte) 0);
    return result;
  }

  public final String getExperimentName() {
    return "android_checkin_text_only";
  }

  @Inject
  public GeneratedTextOnlyCheckinExperiment() {
  }

  private static GeneratedTextOnlyCheckinExperiment createInstance() {
    return new GeneratedTextOnlyCheckinExperiment();
  }

  /**
   * A null injector is tolerated: if nothing is cached yet the method simply returns null.
   */
  public static GeneratedTextOnlyCheckinExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(GeneratedTextOnlyCheckinExperiment.class) {
        // Second null test inside the lock prevents two racing threads from both constructing an
        // instance.
        if (instance == null && injector != null) {
          ScopeSet $scopeSetBefore = ScopeSet.get();
          byte $previousScope = $scopeSetBefore.getScope();
          InjectorThreadStack $injectorThreadStack;
          try {
            SingletonScope $scope = injector.getInstance(SingletonScope.class);
            // The stack returned here must be passed back to exitScope, which the inner finally
            // does.
            $injectorThreadStack = $scope.enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope($injectorThreadStack);
            }
          } finally {
            $scopeSetBefore.exitScope($previousScope);
          }
        }
      }
    }
    return instance;
  }

  public static Lazy<GeneratedTextOnlyCheckinExperiment> getLazy(InjectorLike injector) { return new Provider_GeneratedTextOnlyCheckinExperiment__com_facebook_places_abtest_GeneratedTextOnlyCheckinExperiment__INJECTED_BY_TemplateInjector(injector); }

  /**
   * Volatile so an instance stored under the lock is seen fully built by threads that skip the
   * lock.
   */
  private static volatile GeneratedTextOnlyCheckinExperiment instance;
}
