/*
 * Builds a RecentSearchCacheConfig from the quick experiment controller and a provider of
 * RecentSearchCacheQuickExperiment, passing both to SearchAbTestModule.getRecentSearchCacheConfig,
 * which prepares the experiment and reads its config. The static fromInjector path uses a supplied
 * injector, while get() uses this provider instance itself as the injector. providerOf wraps an
 * injector in a generated provider for later lookup.
 */
package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class RecentSearchCacheConfigMethodAutoProvider extends AbstractProvider<RecentSearchCacheConfig> {

  @Override
  public final RecentSearchCacheConfig get() {
    return createConfigForProvider();
   }

  private static RecentSearchCacheConfig createConfig(final InjectorLike injectorLike) {
    return SearchAbTestModule.getRecentSearchCacheConfig((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), RecentSearchCacheQuickExperiment.providerOf(injectorLike));
  }

  private RecentSearchCacheConfig createConfigForProvider() {
    return SearchAbTestModule.getRecentSearchCacheConfig((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), RecentSearchCacheQuickExperiment.providerOf((InjectorLike) this));
  }

  /**
   * Each call resolves the controller and builds a new config; nothing is cached in this class.
   */
  public static RecentSearchCacheConfig fromInjector(final InjectorLike injectorLike) {
    return createConfig(injectorLike);
  }

  public static Provider<RecentSearchCacheConfig> providerOf(final InjectorLike injectorLike) {
    return new Provider_RecentSearchCacheConfigMethodAutoProvider__com_facebook_search_abtest_RecentSearchCacheConfig__INJECTED_BY_TemplateInjector(injectorLike);
  }
}
