/*
 * Supplies the add-comment quick experiment as one shared, lazily built instance and turns its
 * parameters into a config of three flags. getInstance creates the instance once, under the class
 * lock and inside the injector's singleton scope. Later calls return the cached instance, and a
 * call with a null injector before creation returns null.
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
 * Quick experiment holding the add comment configuration.
 */
@Singleton
public class AddCommentExperiment implements QuickExperiment<AddCommentExperiment$Config> {

  /**
   * Shared instance, written only inside the synchronized block in getInstance and null until the
   * first call with a non-null injector.
   */
  private static AddCommentExperiment instance;

  private static AddCommentExperiment createInstance(InjectorLike injector) {
    return new AddCommentExperiment();
  }

  public static AddCommentExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (AddCommentExperiment.class) {
      if (instance == null && injector != null) {
        // Build the singleton inside the singleton scope, restoring the previous scope afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        // The saved scope is restored in the outer finally, even if entering the singleton scope
        // or constructing the instance throws.
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            // Leaves the singleton scope using the thread stack returned on entry, whether or not
            // creation succeeded.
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
  public AddCommentExperiment() {
  }


  //Implementation method of QuickExperiment.
  @Override
  public AddCommentExperiment$Config getConfig(QuickExperimentParameters params) {
    // Each flag defaults to false, so parameters that were never configured leave all three
    // features off.
    boolean enableGraphqlRequest = params.getBoolean("enable_graphql_request", false);
    boolean doubleFetchingEnabled = params.getBoolean("double_fetching_enabled", false);
    boolean futureCommentTimestamp = params.getBoolean("future_comment_timestamp", false);
    return new AddCommentExperiment$Config(
        enableGraphqlRequest, doubleFetchingEnabled, futureCommentTimestamp);
  }
}
