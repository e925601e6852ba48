/*
 * Supplies one shared experiment object whose getConfig wraps parameters in a
 * WebrtcNativeExperiment$Config, the same config type WebrtcIspxExperiment returns. getInstance
 * builds it lazily under the class lock and returns the cached object from then on.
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
public class WebrtcSpeexIsacExternalBweExperiment implements WebrtcNativeExperiment {
  /**
   * Stays null if every call so far passed a null injector.
   */
  private static WebrtcSpeexIsacExternalBweExperiment instance;

  @Override // com.facebook.rtc.fbwebrtc.abtest.WebrtcNativeExperiment
  public WebrtcNativeExperiment$Config getConfig(QuickExperimentParameters params) {
    // The config constructor stores the params reference as given.
    return new WebrtcNativeExperiment$Config(params);
  }

  @Inject
  public WebrtcSpeexIsacExternalBweExperiment() {
  }

  private static WebrtcSpeexIsacExternalBweExperiment createInstance(InjectorLike injector) {
    return new WebrtcSpeexIsacExternalBweExperiment();
  }

  public static WebrtcSpeexIsacExternalBweExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (WebrtcSpeexIsacExternalBweExperiment.class) {
      // Both conditions must hold to create; a later non-null injector after a null one still
      // triggers creation.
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
