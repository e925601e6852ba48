/*
 * Turns the DNS-cache experiment's parameters into a config holding an enabled flag, an expiry in
 * hours and a refresh in minutes, and offers one lazily built shared instance of the experiment.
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
public class DNSCacheQuickExperiment implements QuickExperiment {

  /**
   * Missing parameters fall back to defaults: disabled, an expiry of 1 and a refresh of 5. With no
   * parameters set, the config comes out as (false, 1, 5).
   */
  public DNSCacheQuickExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    return new DNSCacheQuickExperiment$Config(
      parameters.getBoolean("enabled", false),
      parameters.getInt("expire_hours", 1),
      parameters.getInt("refresh_minutes", 5)
    );
  }

  @Override
  public Object getConfig(QuickExperimentParameters params) {
    return buildConfig(params);
  }

  @Inject
  public DNSCacheQuickExperiment() {
  }

  private static DNSCacheQuickExperiment instance;

  /**
   * Returns the cached experiment. The first call with a non-null injector creates it; a null
   * injector before that returns null.
   */
  public static DNSCacheQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (DNSCacheQuickExperiment.class) {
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

  private static DNSCacheQuickExperiment createInstance(InjectorLike injector) {
    return new DNSCacheQuickExperiment();
  }
}
