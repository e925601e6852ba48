/*
 * Turns the keyword search experiment's group parameters into a KeywordSearchConfig on each
 * getConfig call, passing one parameter per constructor argument in the constructor's order.
 */
package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Quick experiment "keyword_search_2015_02_26": which modules the keyword search results show.
 * Absent parameters leave every module off.
 */
public class KeywordSearchQuickExperiment implements QuickExperiment<KeywordSearchConfig> {
  /**
   * Used when the group gives no fetch_count; KeywordSearchConfig keeps it as the number of
   * modules a page requests.
   */
  static final int DEFAULT_FETCH_COUNT = 10;

  @Inject
  public KeywordSearchQuickExperiment() {
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // Example: a group with only trending_enabled=true yields trending on, the other seven modules
    // off, and a fetch count of 10.
    return new KeywordSearchConfig(
        parameters.getBoolean("trending_enabled", false),
        parameters.getBoolean("top_video_module_enabled", false),
        parameters.getBoolean("live_conversations_enabled", false),
        parameters.getBoolean("eyewitness_module_enabled", false),
        parameters.getBoolean("live_plays_enabled", false),
        parameters.getBoolean("sports_module_enabled", false),
        parameters.getBoolean("search_composer_module_enabled", false),
        parameters.getBoolean("headlines_module_enabled", false),
        parameters.getInt("fetch_count", DEFAULT_FETCH_COUNT));
  }

  /**
   * Holds no state, so each call returns a new instance.
   */
  public static KeywordSearchQuickExperiment getInstance(InjectorLike injector) {
    return new KeywordSearchQuickExperiment();
  }
}
