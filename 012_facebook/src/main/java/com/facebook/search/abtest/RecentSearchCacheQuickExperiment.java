/*
 * Maps quick-experiment parameters to a RecentSearchCacheConfig: getConfig reads two named values
 * and builds the config, falling back to defaults when a parameter is absent.
 */
package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Quick experiment controlling the disk cache for recent searches.
 */
public class RecentSearchCacheQuickExperiment
    implements QuickExperiment<RecentSearchCacheConfig> {

  private static RecentSearchCacheQuickExperiment createInstance() {
    return new RecentSearchCacheQuickExperiment();
  }

  @Override
  public final Object getConfig(final QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  private static RecentSearchCacheConfig buildConfig(final QuickExperimentParameters parameters) {
    // The defaults are disk cache off and a maximum age of 86400 seconds, which is 24 hours; for
    // example, parameters holding only is_disk_cache_enabled=true yield a config of (true, 86400).
    return new RecentSearchCacheConfig(
        parameters.getBoolean("is_disk_cache_enabled", false),
        parameters.getLong("max_disk_cache_age_seconds", 86400L));
  }

  @Inject
  public RecentSearchCacheQuickExperiment() {
  }

  /**
   * Unlike the singleton experiments in this package, each call returns a new instance.
   */
  public static RecentSearchCacheQuickExperiment getInstance() {
    return createInstance();
  }

  public static Provider<RecentSearchCacheQuickExperiment> providerOf(final InjectorLike injector) {
    return new Provider_RecentSearchCacheQuickExperiment__com_facebook_search_abtest_RecentSearchCacheQuickExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
