/*
 * Supplies one shared experiment object whose getConfig turns parameters into a
 * WebrtcNativeSurveyExperimentConfig. getInstance creates it lazily under the class lock and
 * caches it in a static field, so all callers share it after the first call that brings an
 * injector.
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
public class WebrtcNativeSurveyExperiment implements QuickExperiment<WebrtcNativeSurveyExperimentConfig> {
  /**
   * Null until getInstance first runs with a non-null injector; never reset afterwards.
   */
  private static WebrtcNativeSurveyExperiment instance;

  @Override // com.facebook.abtest.qe.bootstrap.framework.QuickExperiment
  public WebrtcNativeSurveyExperimentConfig getConfig(QuickExperimentParameters params) {
    return new WebrtcNativeSurveyExperimentConfig(params);
  }

  @Inject
  public WebrtcNativeSurveyExperiment() {
  }

  private static WebrtcNativeSurveyExperiment createInstance(InjectorLike injector) {
    return new WebrtcNativeSurveyExperiment();
  }

  public static WebrtcNativeSurveyExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (WebrtcNativeSurveyExperiment.class) {
      // When the injector is null and nothing is cached, the method skips creation and returns
      // null; once an instance exists the injector is ignored.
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
}
