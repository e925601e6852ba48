/*
 * Singleton quick experiment that translates one parameter set into a SearchFeatureConfig.
 * buildConfig reads each value by name with a fallback default and derives two flags that depend
 * on needle search. It then hands all thirteen values to SearchFeatureConfig$Builder, so a new
 * config is built on every getConfig call.
 */
package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.interfaces.SearchFeatureConfig$Builder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SearchQuickExperiment implements QuickExperiment<SearchFeatureConfig> {

  @Override
  public final Object getConfig(final QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  private static SearchFeatureConfig buildConfig(final QuickExperimentParameters params) {
    final boolean ignoreTitleSupportedAnnotation =
      params.getBoolean("ignore_title_supported_annotation", false);
    final boolean needleSearchEnabled = params.getBoolean("needle_search_enabled", false);
    final boolean singleStateLiteEnabled = params.getBoolean("single_state_lite_enabled", false);
    // This flag and server_tokens_only default to true when absent; the other boolean flags
    // default to false.
    final boolean showKeyboardAtAnimationStart = params.getBoolean("show_keyboard_at_animation_start", true);

    // guard pivots with needle
    final boolean photoPivotsEnabled = needleSearchEnabled && params.getBoolean("has_photo_pivots", false);
    // Advanced people search follows the same rule: it needs needle_search_enabled and
    // has_advanced_people_search both true.
    final boolean advancedPeopleSearchEnabled =
      needleSearchEnabled && params.getBoolean("has_advanced_people_search", false);
    final boolean inMemoryIndex = params.getBoolean("in_memory_index", false);
    final boolean typeaheadRequestWithCachedIds =
        params.getBoolean("typeahead_request_with_cached_ids", false);
    final boolean serverTokensOnly = params.getBoolean("server_tokens_only", true);
    final boolean useGraphQLTypeahead = params.getBoolean("use_graphql_typeahead", false);
    final boolean useBatchedTypeahead = params.getBoolean("use_batched_typeahead", false);
    // Falls back to 10 when the parameter is absent. The value is passed on without range checks,
    // so zero or negative counts reach the builder as given.
    final int suggestionsFetchCount = params.getInt("suggestions_fetch_count", 10);
    final boolean sendSmallImageUrls = params.getBoolean("build_small_urls", false);

    return new SearchFeatureConfig$Builder()
      .setIgnoreTitleSupportedAnnotation(ignoreTitleSupportedAnnotation)
      .setNeedleSearchEnabled(needleSearchEnabled)
      .setSingleStateLiteEnabled(singleStateLiteEnabled)
      .setShowKeyboardAtAnimationStart(showKeyboardAtAnimationStart)
      .setPhotoPivotsEnabled(photoPivotsEnabled)
      .setAdvancedPeopleSearchEnabled(advancedPeopleSearchEnabled)
      .setInMemoryIndex(inMemoryIndex)
      .setTypeaheadRequestWithCachedIds(typeaheadRequestWithCachedIds)
      .setServerTokensOnly(serverTokensOnly)
      .setUseGraphQLTypeahead(useGraphQLTypeahead)
      .setUseBatchedTypeahead(useBatchedTypeahead)
      .setSuggestionsFetchCount(suggestionsFetchCount)
      .setSendSmallImageUrls(sendSmallImageUrls)
      .build();
  }

  @Inject
  public SearchQuickExperiment() {
  }
}
