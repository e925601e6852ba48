/*
 * Supplies one shared thread-list experiment object whose getConfig turns parameters into a
 * WebrtcThreadListExperiment$Config carrying the enhanceMissedCall flag. getInstance creates it
 * lazily under the class lock inside the singleton scope; getLazy itself does not read the cached
 * field but hands the injector to a provider object.
 */
package com.facebook.rtc.fbwebrtc.abtest;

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
public class WebrtcThreadListExperiment implements QuickExperiment<WebrtcThreadListExperiment$Config> {
  /**
   * Set at most once, inside the synchronized block, and never cleared.
   */
  private static WebrtcThreadListExperiment instance;

  @Override // com.facebook.abtest.qe.bootstrap.framework.QuickExperiment
  public WebrtcThreadListExperiment$Config getConfig(QuickExperimentParameters params) {
    // params must be non-null here, since the config constructor calls getBoolean on it directly.
    return new WebrtcThreadListExperiment$Config(params);
  }

  @Inject
  public WebrtcThreadListExperiment() {
  }

  private static WebrtcThreadListExperiment createInstance(InjectorLike injector) {
    return new WebrtcThreadListExperiment();
  }

  public static WebrtcThreadListExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (WebrtcThreadListExperiment.class) {
      // A null injector before the first creation leaves instance null and returns null.
      if (instance == null && injector != null) {
        // The singleton is built inside the singleton scope; the scope flags are restored afterwards.
        ScopeSet scopes = ScopeSet.get();
        byte flags = scopes.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopes.exitScope(flags);
        }
      }
    }
    return instance;
  }

  public static Lazy<WebrtcThreadListExperiment> getLazy(InjectorLike injector) {
    // Each call creates a new provider from the injector and the flag true; getInstance is not
    // called here.
    return new Provider_WebrtcThreadListExperiment__com_facebook_rtc_fbwebrtc_abtest_WebrtcThreadListExperiment__INJECTED_BY_TemplateInjector(
        injector, true);
  }
}
