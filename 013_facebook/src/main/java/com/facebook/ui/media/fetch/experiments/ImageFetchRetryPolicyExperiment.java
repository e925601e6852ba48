/*
 * Turns the parameters of the retry-policy quick experiment into an ImageFetchRetryPolicyConfig.
 * The experiment framework calls getConfig, which delegates to parseConfig.
 * ImageFetchQEConfigurationManager then passes the result to ImageFetchRetryPolicyConfigProvider.
 * getInstance lazily creates one shared instance, or returns null when no instance exists and the
 * injector is null.
 */
package com.facebook.ui.media.fetch.experiments;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.http.common.retry.policy.ImageFetchRetryPolicyConfig;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

//￥￥￥￥￥ 重要 QE 实验配置 ￥￥￥￥￥
@Singleton
public class ImageFetchRetryPolicyExperiment implements QuickExperiment<ImageFetchRetryPolicyConfig> {

  private static ImageFetchRetryPolicyExperiment createInstance(InjectorLike injector) {
    return new ImageFetchRetryPolicyExperiment();
  }

  public static ImageFetchRetryPolicyExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (ImageFetchRetryPolicyExperiment.class) {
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


  private static ImageFetchRetryPolicyExperiment instance;

  @Inject
  public ImageFetchRetryPolicyExperiment() {}

  public ImageFetchRetryPolicyConfig parseConfig(QuickExperimentParameters parameters)
  {
    // Each missing parameter falls back to the same default that
    // ImageFetchRetryPolicyConfigProvider uses for an empty preference. With no parameters at all,
    // the result is (false, 2, 2, 10000, 1000), the same policy a user with nothing stored gets.
    boolean shouldRetry = parameters.getBoolean("should_retry", false);
    int maxRetries = parameters.getInt("max_retries", 2);
    int backOffMultiplier = parameters.getInt("back_off_multiplier", 2);
    int socketTimeout = parameters.getInt("socket_timeout_ms", 10000);
    int connectionTimeout = parameters.getInt("connection_timeout_ms", 1000);
    
    return new ImageFetchRetryPolicyConfig(
        shouldRetry, maxRetries, backOffMultiplier, socketTimeout, connectionTimeout);
  }

  /**
   * The return type is Object, but the value is always the ImageFetchRetryPolicyConfig built by
   * parseConfig.
   */
  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return parseConfig(parameters);
  }
}
