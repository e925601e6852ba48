/*
 * Supplies one shared survey experiment object whose getConfig turns parameters into a
 * WebrtcSurveyExperiment$Config holding star rating, feedback and logging values. getInstance
 * creates the object lazily under the class lock and returns the cached one on later calls.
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
public class WebrtcSurveyExperiment implements QuickExperiment<WebrtcSurveyExperiment$Config> {
  /**
   * Null until getInstance first gets a non-null injector.
   */
  private static WebrtcSurveyExperiment instance;

  @Override // com.facebook.abtest.qe.bootstrap.framework.QuickExperiment
  public WebrtcSurveyExperiment$Config getConfig(QuickExperimentParameters params) {
    // Passing null params is allowed; the config then keeps zeroed fields.
    return new WebrtcSurveyExperiment$Config(params);
  }

  @Inject
  public WebrtcSurveyExperiment() {
  }

  private static WebrtcSurveyExperiment createInstance(InjectorLike injector) {
    return new WebrtcSurveyExperiment();
  }

  public static WebrtcSurveyExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (WebrtcSurveyExperiment.class) {
      if (instance == null && injector != null) {
        // The singleton is built inside the singleton scope; the scope flags are restored afterwards.
        ScopeSet scopes = ScopeSet.get();
        // The current scope byte is captured before entering the singleton scope so the finally
        // block can put it back even when creation fails.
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
}
