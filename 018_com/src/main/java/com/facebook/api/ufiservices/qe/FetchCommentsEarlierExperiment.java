/*
 * Provides the quick experiment that decides whether comments are fetched earlier, reducing its
 * parameters to a single enabled flag. The instance is created at most once, under the class lock
 * and within the injector's singleton scope, and the caller's scope is restored afterwards. Until
 * it is created, a call with a null injector returns null.
 */
package com.facebook.api.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment used to determine whether we should fetch comments earlier.
 */
@Singleton
public class FetchCommentsEarlierExperiment
    implements QuickExperiment<FetchCommentsEarlierExperiment$Config> {

  /**
   * Set once inside the synchronized block and returned as is by every later call.
   */
  private static FetchCommentsEarlierExperiment instance;

  private static FetchCommentsEarlierExperiment createInstance(InjectorLike injector) {
    return new FetchCommentsEarlierExperiment();
  }

  public static FetchCommentsEarlierExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (FetchCommentsEarlierExperiment.class) {
      if (instance == null && injector != null) {
        // Build the singleton inside the singleton scope, restoring the previous scope afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        // Restored in the outer finally, so the thread ends with the same scope it started with
        // even if construction throws.
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  @Inject
  public FetchCommentsEarlierExperiment() {
  }

  //Implementation method of QuickExperiment.
  @Override
  public FetchCommentsEarlierExperiment$Config getConfig(QuickExperimentParameters params) {
    // A missing parameter means disabled.
    boolean enabled = params.getBoolean("enabled", false);
    return new FetchCommentsEarlierExperiment$Config(enabled);
  }
}
