/*
 * Turns the parameters of the URL-image auto-retry quick experiment into an AutoRetryStrategy. The
 * framework calls getConfig, which delegates to parseStrategy. ImageFetchQEConfigurationManager
 * passes the result to AutoRetryStrategyProvider. getInstance lazily creates one shared instance
 * under the class lock.
 */
package com.facebook.ui.media.fetch.experiments;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.retry.AutoRetryStrategy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

//￥￥￥￥￥ 重要 QE 实验配置 ￥￥￥￥￥
@Singleton
public class UrlImageAutoRetryExperiment implements QuickExperiment<AutoRetryStrategy> {

  private static UrlImageAutoRetryExperiment createInstance(InjectorLike injector) {
    return new UrlImageAutoRetryExperiment();
  }

  /**
   * Returns null without caching when no instance exists yet and injector is null.
   */
  public static UrlImageAutoRetryExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (UrlImageAutoRetryExperiment.class) {
      if (instance == null) {
        if (injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeStatus = scopeSet.getScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
            try {
              instance = createInstance(injector.getInjector());
            } finally {
              singletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeStatus);
          }
        }
      }
      return instance;
    }
  }

  private static UrlImageAutoRetryExperiment instance;

  @Inject
  public UrlImageAutoRetryExperiment() {}

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // The return type is Object, but the value is always the AutoRetryStrategy from parseStrategy.
    return parseStrategy(parameters);
  }
  public AutoRetryStrategy parseStrategy(QuickExperimentParameters parameters) {
    // Every missing parameter becomes -1, so an experiment with no parameters yields
    // AutoRetryStrategy(-1, -1, -1, -1). This class gives -1 no meaning itself; it is passed
    // through unchanged.
    int maxRetryThreshold = parameters.getInt("max_retry_threshold", -1);
    int backOffThreshold = parameters.getInt("back_off_threshold", -1);
    int maxExponentialMultiplier = parameters.getInt("max_exponential_multiplier", -1);
    int maxNumberOfRetries = parameters.getInt("max_number_of_retries", -1);
    
    return new AutoRetryStrategy(
        maxRetryThreshold, backOffThreshold, maxExponentialMultiplier, maxNumberOfRetries);
  }
}
