/*
 * Supplies one shared experiment object whose getConfig wraps the given parameters in a plain
 * WebrtcNativeExperiment$Config. getInstance builds the object lazily under a class lock, only
 * while no instance exists and an injector is given, and returns the cached object on every later
 * call.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebrtcIspxExperiment implements WebrtcNativeExperiment {
  /**
   * Set once by getInstance and never cleared; stays null until a call passes a non-null injector.
   */
  private static WebrtcIspxExperiment instance;

  @Override // com.facebook.rtc.fbwebrtc.abtest.WebrtcNativeExperiment
  public WebrtcNativeExperiment$Config getConfig(QuickExperimentParameters params) {
    return new WebrtcNativeExperiment$Config(params);
  }

  @Inject
  public WebrtcIspxExperiment() {
  }

  /**
   * The injector argument is not used.
   */
  private static WebrtcIspxExperiment createInstance(InjectorLike injector) {
    return new WebrtcIspxExperiment();
  }

  public static WebrtcIspxExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (WebrtcIspxExperiment.class) {
      // A null injector with no instance yet skips creation, so getInstance returns null.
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
