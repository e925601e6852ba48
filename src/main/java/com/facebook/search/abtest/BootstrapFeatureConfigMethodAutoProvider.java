package com.facebook.search.abtest;

import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides BootstrapFeatureConfig through SearchAbTestModule: the bootstrap experiment is
 * prepared on the quick experiment controller and its config read, on every get().
 */
public final class BootstrapFeatureConfigMethodAutoProvider
    extends AbstractProvider<BootstrapFeatureConfig> {

  @Override
  public Object provide() {
    return getInstance(this);
  }

  public static BootstrapFeatureConfig getInstance(InjectorLike injector) {
    return SearchAbTestModule.getBootstrapFeatureConfig(
        QuickExperimentControllerImpl.getInstance(injector),
        BootstrapQuickExperiment.getInstance());
  }

  public static Provider<BootstrapFeatureConfig> getProvider(final InjectorLike injector) {
    return new Provider<BootstrapFeatureConfig>() {
      @Override
      public BootstrapFeatureConfig get() {
        return getInstance(injector);
      }
    };
  }
}
