/*
 * Maps the Liger proxy experiment's parameters to a config holding a single proxy-enable flag, and
 * provides a shared experiment instance created on first use.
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
public class LigerProxyQuickExperiment implements
    QuickExperiment {

  /**
   * If "proxy_enable" is absent, the proxy stays off.
   */
  public LigerProxyQuickExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    return new LigerProxyQuickExperiment$Config(
        parameters.getBoolean("proxy_enable", false));
  }

  @Override
  public Object getConfig(QuickExperimentParameters params) {
    return buildConfig(params);
  }

  @Inject
  public LigerProxyQuickExperiment() {
  }

  private static LigerProxyQuickExperiment instance;

  /**
   * Returns the shared experiment, creating it the first time an injector is given. Calls with a
   * null injector before then return null.
   */
  public static LigerProxyQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (LigerProxyQuickExperiment.class) {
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

  private static LigerProxyQuickExperiment createInstance(InjectorLike injector) {
    return new LigerProxyQuickExperiment();
  }
}
