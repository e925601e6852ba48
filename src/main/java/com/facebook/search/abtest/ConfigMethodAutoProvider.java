package com.facebook.search.abtest;

import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides the post search experiment's config through SearchAbTestModule: the experiment is
 * prepared on the quick experiment controller and its config read, on every get().
 */
public final class ConfigMethodAutoProvider
    extends AbstractProvider<PostSearchQuickExperiment.Config> {

  @Override
  public Object provide() {
    return getInstance(this);
  }

  public static PostSearchQuickExperiment.Config getInstance(InjectorLike injector) {
    return SearchAbTestModule.getPostSearchConfig(
        QuickExperimentControllerImpl.getInstance(injector),
        PostSearchQuickExperiment.getInstance(injector));
  }

  public static Provider<PostSearchQuickExperiment.Config> getProvider(final InjectorLike injector) {
    return new Provider<PostSearchQuickExperiment.Config>() {
      @Override
      public PostSearchQuickExperiment.Config get() {
        return getInstance(injector);
      }
    };
  }
}
