/*
 * Builds the OkHttp experiment's config from its parameters, and keeps one experiment instance
 * that is created on first use.
 */
package com.facebook.http.qe;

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
public class OkHttpQuickExperiment implements QuickExperiment {

  /**
   * Reads the "okhttp_enabled" parameter, so the feature is off unless it is explicitly set to
   * true.
   */
  public OkHttpQuickExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    return new OkHttpQuickExperiment$Config(
      parameters.getBoolean("okhttp_enabled", false)
    );
  }

  @Override
  public Object getConfig(QuickExperimentParameters params) {
    return buildConfig(params);
  }

  @Inject
  public OkHttpQuickExperiment() {
  }

  private static OkHttpQuickExperiment instance;

  /**
   * Creation happens under the class lock, on the first call that supplies an injector. Until
   * then, calls with a null injector get null.
   */
  public static OkHttpQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (OkHttpQuickExperiment.class) {
      if (instance == null && injector != null) {
        // The singleton is built inside the singleton scope, restoring the scope state afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        byte savedScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScopes);
        }
      }
      return instance;
    }
  }

  private static OkHttpQuickExperiment createInstance(InjectorLike injector) {
    return new OkHttpQuickExperiment();
  }
}
