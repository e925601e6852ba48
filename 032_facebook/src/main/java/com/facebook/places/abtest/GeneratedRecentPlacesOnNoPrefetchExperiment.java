/*
 * Supplies a named quick experiment whose config object is constructed from the parameters given
 * to getConfig, with no other input. getInstance builds at most one instance per class, under the
 * class lock and inside a singleton scope, and caches it in a static field; getLazy instead wraps
 * the injector in a generated provider. Scope entry and exit are paired through nested finally
 * blocks so the thread's scope state is restored on every path.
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
public class GeneratedRecentPlacesOnNoPrefetchExperiment implements QuickExperiment<GeneratedRecentPlacesOnNoPrefetchExperiment$Config> {
  @Override
  public final Object getConfig(QuickExperimentParameters experimentParameters) {
    return GeneratedRecentPlacesOnNoPrefetchExperiment.createConfig(experimentParameters);
  }

  private static GeneratedRecentPlacesOnNoPrefetchExperiment$Config createConfig(QuickExperimentParameters parameters) {
    GeneratedRecentPlacesOnNoPrefetchExperiment$Config result = new GeneratedRecentPlacesOnNoPrefetchExperiment$Config(parameters, (byte) 0);
    return result;
  }

  public final String getExperimentName() {
    return "android_checkin_recent_places_on_no_prefetch";
  }

  @Inject
  public GeneratedRecentPlacesOnNoPrefetchExperiment() {
  }

  private static GeneratedRecentPlacesOnNoPrefetchExperiment createInstance() {
    return new GeneratedRecentPlacesOnNoPrefetchExperiment();
  }

  /**
   * Gives back the cached instance; with a null injector and nothing cached yet it returns null
   * instead of building one.
   */
  public static GeneratedRecentPlacesOnNoPrefetchExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(GeneratedRecentPlacesOnNoPrefetchExperiment.class) {
        // Re-checked under the lock because another thread may have created the instance between
        // the unlocked check and acquiring the lock.
        if (instance == null && injector != null) {
          ScopeSet $scopeSetBefore = ScopeSet.get();
          byte $previousScope = $scopeSetBefore.getScope();
          InjectorThreadStack $injectorThreadStack;
          try {
            SingletonScope $scope = injector.getInstance(SingletonScope.class);
            // The singleton scope is entered before construction and left in the inner finally, so
            // the scope stack is unwound even when createInstance throws.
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

  public static Lazy<GeneratedRecentPlacesOnNoPrefetchExperiment> getLazy(InjectorLike injector) { return new Provider_GeneratedRecentPlacesOnNoPrefetchExperiment__com_facebook_places_abtest_GeneratedRecentPlacesOnNoPrefetchExperiment__INJECTED_BY_TemplateInjector(injector); }

  /**
   * Assigned only under the class lock but read without it; volatile keeps those unlocked reads
   * from seeing a half-published value.
   */
  private static volatile GeneratedRecentPlacesOnNoPrefetchExperiment instance;
}
