package com.facebook.search.abtest;

import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides NetworkRetryConfig through SearchAbTestModule: the retry experiment is prepared on the
 * quick experiment controller and its config read, on every get().
 */
public final class NetworkRetryConfigMethodAutoProvider
    extends AbstractProvider<NetworkRetryConfig> {

  @Override
  public Object provide() {
    return getInstance(this);
  }

  public static NetworkRetryConfig getInstance(InjectorLike injector) {
    return SearchAbTestModule.getNetworkRetryConfig(
        QuickExperimentControllerImpl.getInstance(injector),
        NetworkRetryQuickExperiment.getInstance());
  }

  public static Provider<NetworkRetryConfig> getProvider(final InjectorLike injector) {
    return new Provider<NetworkRetryConfig>() {
      @Override
      public NetworkRetryConfig get() {
        return getInstance(injector);
      }
    };
  }
}
