/*
 * Supplies a shared experiment object that builds the same WebrtcNativeSurveyExperimentConfig type
 * as WebrtcNativeSurveyExperiment, from whatever parameters it is given. getInstance creates it
 * once under the class lock, inside the singleton scope, and hands back the cached object
 * afterwards.
 */
package com.facebook.rtc.fbwebrtc.abtest;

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
public class WebrtcNativeSurveyVideoExperiment implements QuickExperiment<WebrtcNativeSurveyExperimentConfig> {
  /**
   * Written only inside the synchronized block of getInstance, so two threads cannot both create
   * it.
   */
  private static WebrtcNativeSurveyVideoExperiment instance;

  @Override // com.facebook.abtest.qe.bootstrap.framework.QuickExperiment
  public WebrtcNativeSurveyExperimentConfig getConfig(QuickExperimentParameters params) {
    return new WebrtcNativeSurveyExperimentConfig(params);
  }

  @Inject
  public WebrtcNativeSurveyVideoExperiment() {
  }

  private static WebrtcNativeSurveyVideoExperiment createInstance(InjectorLike injector) {
    // Ignores the injector; the constructor takes no dependencies.
    return new WebrtcNativeSurveyVideoExperiment();
  }

  public static WebrtcNativeSurveyVideoExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (WebrtcNativeSurveyVideoExperiment.class) {
      if (instance == null && injector != null) {
        // The singleton is built inside the singleton scope; the scope flags are restored afterwards.
        ScopeSet scopes = ScopeSet.get();
        byte flags = scopes.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // The singleton scope is exited in a finally block, so it is left even if construction
            // throws, and this happens before the outer scope flags are restored.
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
}
