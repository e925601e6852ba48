/*
 * Binds an experiment on tweaks for when no locations are shown to
 * GeneratedLocationlessTweaksExperiment$Config. That Config keeps the parameters and reads its
 * flags from them when asked. getConfig wraps the given parameters in a new Config each call,
 * while the experiment itself is a singleton made by getInstance or deferred via getLazy.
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

/**
 * Experiment for the tweaks when there are no locations
 */
@Singleton
public class GeneratedLocationlessTweaksExperiment
    implements QuickExperiment<GeneratedLocationlessTweaksExperiment$Config> {

  @Override
  public final GeneratedLocationlessTweaksExperiment$Config getConfig(QuickExperimentParameters params) {
    return createConfig(params);
  }

  private static GeneratedLocationlessTweaksExperiment$Config createConfig(QuickExperimentParameters params) {
    // The Config stores this parameters object. Its shouldShowErrorMessage (default true) and
    // shouldShowNux (default false) read it at each call.
    return new GeneratedLocationlessTweaksExperiment$Config(params);
  }

  public final String getExperimentName() {
    return "android_checkin_recentplaces_tweaks";
  }

  private static volatile GeneratedLocationlessTweaksExperiment sInstance = null;
  public static GeneratedLocationlessTweaksExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (GeneratedLocationlessTweaksExperiment.class) {
        if (sInstance == null) {
          if (injector != null) {
            final ScopeSet scopeSet = ScopeSet.get();
            final byte scopeState = scopeSet.getScope();
            InjectorThreadStack injectorThreadStack;
            try {
              injectorThreadStack = (injector
                  .getInstance(SingletonScope.class)).enterScope();
              try {
                injector.getApplicationInjector();
                sInstance = createInstance();
              } finally {
                // Runs before the outer finally. The singleton scope is left before the scope set
                // is restored, in reverse order of entry, even when creation throws.
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(scopeState);
            }
          }
        }
      }
    }
    return sInstance;
  }

  @Inject
  public GeneratedLocationlessTweaksExperiment() {
  }

  private static GeneratedLocationlessTweaksExperiment createInstance() {
    return new GeneratedLocationlessTweaksExperiment();
  }

  /**
   * Returns a Lazy bound to the given injector; this call creates no instance.
   */
  public static Lazy<GeneratedLocationlessTweaksExperiment> getLazy(InjectorLike injector) {
    return new Provider_GeneratedLocationlessTweaksExperiment__com_facebook_places_abtest_GeneratedLocationlessTweaksExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
