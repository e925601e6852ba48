/*
 * Turns quick-experiment parameters into an immutable TaggingFeatureConfig. It reads each of seven
 * named parameters with a fallback default, maps the sort string to a SortBy value, and passes
 * everything through the config builder. getConfig is the experiment framework's entry point and
 * simply delegates to buildConfig.
 */
package com.facebook.tagging.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TaggingQuickExperiment implements QuickExperiment<TaggingFeatureConfig> {

  private static final String PARAM_MIN_CHARS_WITH_AT = "min_chars_with_at";
  private static final String PARAM_MIN_CHARS_WITHOUT_AT = "min_chars_without_at";
  private static final String PARAM_MAX_RESULTS = "max_results";
  private static final String PARAM_SORT_BY = "sort_by";
  private static final String PARAM_SHOW_SEARCH_RESULTS = "show_search_results";
  private static final String PARAM_COMMENT_AUTHORS_ON_TOP = "comment_authors_on_top";
  private static final String PARAM_SHOW_GROUP_MEMBERS_RESULTS = "show_group_members";

  private static final int DEFAULT_MIN_CHARS_WITH_AT = 1;
  private static final int DEFAULT_MIN_CHARS_WITHOUT_AT = 4;

  private static final int DEFAULT_MAX_RESULTS = 1000;

  /**
   * Only these three strings resolve to a sort order. The empty key matches the fallback that
   * buildConfig uses when sort_by is absent, so a missing parameter yields SortBy.DEFAULT.
   */
  private static final ImmutableMap<String, TaggingFeatureConfig.SortBy> SORT_BY_MAP =
      ImmutableMap.of(
          "communication_rank", TaggingFeatureConfig.SortBy.COMMUNICATION_RANK,
          "tagging_rank", TaggingFeatureConfig.SortBy.TAGGING_RANK,
          "", TaggingFeatureConfig.SortBy.DEFAULT);

  private final int minCharsWithAt;
  private final int minCharsWithoutAt;
  private final int maxResults;

  @Override
  public TaggingFeatureConfig getConfig(QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  @Inject
  public TaggingQuickExperiment() {
    this.minCharsWithAt = DEFAULT_MIN_CHARS_WITH_AT;
    this.minCharsWithoutAt = DEFAULT_MIN_CHARS_WITHOUT_AT;
    this.maxResults = DEFAULT_MAX_RESULTS;
  }

  /**
   * Every value is read from the parameters with its own fallback, and the fields are not
   * consulted. For example, with no parameters set the result has minCharsWithAt 1,
   * minCharsWithoutAt 4, maxResults 1000, sortBy DEFAULT, and all three flags false.
   */
  public TaggingFeatureConfig buildConfig(QuickExperimentParameters parameters) {
    int minCharsWithAt = parameters.getInt(PARAM_MIN_CHARS_WITH_AT, DEFAULT_MIN_CHARS_WITH_AT);
    int minCharsWithoutAt = parameters.getInt(PARAM_MIN_CHARS_WITHOUT_AT, DEFAULT_MIN_CHARS_WITHOUT_AT);
    int maxResults = parameters.getInt(PARAM_MAX_RESULTS, DEFAULT_MAX_RESULTS);
    String sortByStr = parameters.getString(PARAM_SORT_BY, "");
    // The string is looked up as given, with no trimming or case folding, so "Tagging_Rank" does
    // not match "tagging_rank".
    TaggingFeatureConfig.SortBy sortBy = SORT_BY_MAP.get(sortByStr);
    Boolean showSearchResults = parameters.getBoolean(PARAM_SHOW_SEARCH_RESULTS,
        false);
    Boolean commentAuthorsOnTop = parameters.getBoolean(PARAM_COMMENT_AUTHORS_ON_TOP,
        false);
    Boolean showGroupMembersResults = parameters.getBoolean(PARAM_SHOW_GROUP_MEMBERS_RESULTS,
        false);
    // The builder takes the resolved values in one chain, so the returned config reflects a single
    // read of the parameters.
    return new TaggingFeatureConfig.Builder()
        .setMinCharsWithAt(minCharsWithAt)
        .setMinCharsWithoutAt(minCharsWithoutAt)
        .setSortBy(sortBy)
        .setMaxResults(maxResults)
        .setShowSearchResults(showSearchResults)
        .setCommentAuthorsOnTop(commentAuthorsOnTop)
        .setShowGroupMembers(showGroupMembersResults)
        .build();
  }
}
