package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * Quick experiment on the bootstrap entity index of search typeahead. Defaults apply when a
 * parameter is absent: refetch after a day, 10 local results, cached entities shown as they come,
 * plain titles, last-token prefix matching only.
 */
public class BootstrapQuickExperiment implements QuickExperiment<BootstrapFeatureConfig> {

  @Inject
  public BootstrapQuickExperiment() {
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new BootstrapFeatureConfig(
        parameters.getLong("refresh_interval_ms", 86400000L),
        parameters.getInt("search_limit", 10),
        parameters.getBoolean("show_cacheable_units", true),
        parameters.getBoolean("format_cacheable_titles", false),
        parameters.getBoolean("phonetic_title_enabled", false),
        parameters.getBoolean("prefix_match_for_all_tokens", false));
  }

  /**
   * Each call returns a new instance; the class keeps no state.
   */
  public static BootstrapQuickExperiment getInstance() {
    return new BootstrapQuickExperiment();
  }
}
