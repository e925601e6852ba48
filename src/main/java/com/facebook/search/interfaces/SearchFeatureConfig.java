package com.facebook.search.interfaces;

import javax.annotation.concurrent.Immutable;

/**
 * Which search features are on, as the search quick experiment sets them
 * (SearchQuickExperiment builds it through SearchFeatureConfig$Builder). DEFAULT holds the
 * builder's defaults, the values the experiment falls back to when it sends no parameters.
 */
@Immutable
public class SearchFeatureConfig {

  public static final SearchFeatureConfig DEFAULT = new SearchFeatureConfig$Builder().build();

  private final boolean ignoreTitleSupportedAnnotation;
  private final boolean needleSearchEnabled;
  private final boolean singleStateLiteEnabled;
  private final boolean showKeyboardAtAnimationStart;
  private final boolean photoPivotsEnabled;
  private final boolean advancedPeopleSearchEnabled;
  private final boolean inMemoryIndex;
  private final boolean typeaheadRequestWithCachedIds;
  private final boolean serverTokensOnly;
  private final boolean useGraphQLTypeahead;
  private final boolean useBatchedTypeahead;
  private final int suggestionsFetchCount;
  private final boolean sendSmallImageUrls;

  SearchFeatureConfig(SearchFeatureConfig$Builder builder) {
    this.ignoreTitleSupportedAnnotation = builder.ignoreTitleSupportedAnnotation;
    this.needleSearchEnabled = builder.needleSearchEnabled;
    this.singleStateLiteEnabled = builder.singleStateLiteEnabled;
    this.showKeyboardAtAnimationStart = builder.showKeyboardAtAnimationStart;
    this.photoPivotsEnabled = builder.photoPivotsEnabled;
    this.advancedPeopleSearchEnabled = builder.advancedPeopleSearchEnabled;
    this.inMemoryIndex = builder.inMemoryIndex;
    this.typeaheadRequestWithCachedIds = builder.typeaheadRequestWithCachedIds;
    this.serverTokensOnly = builder.serverTokensOnly;
    this.useGraphQLTypeahead = builder.useGraphQLTypeahead;
    this.useBatchedTypeahead = builder.useBatchedTypeahead;
    this.suggestionsFetchCount = builder.suggestionsFetchCount;
    this.sendSmallImageUrls = builder.sendSmallImageUrls;
  }

  /** Needle search filters show only when needle search is on. */
  public boolean isNeedleFiltersEnabled() {
    return needleSearchEnabled;
  }

  /** The collapsed filter bar belongs to needle search. */
  public boolean isCollapsedFilterEnabled() {
    return needleSearchEnabled;
  }

  public boolean isPhotoPivotsEnabled() {
    return photoPivotsEnabled;
  }

  /** Whether the bootstrap entities are indexed in memory. */
  public boolean isBootstrapIndexEnabled() {
    return inMemoryIndex;
  }

  /** Whether a typeahead request sends the ids of the entities already cached. */
  public boolean isEntityIdsParamEnabled() {
    return typeaheadRequestWithCachedIds;
  }

  /** Whether typeahead requests are batched into one call. */
  public boolean shouldBatchTypeaheadRequests() {
    return useBatchedTypeahead;
  }

  /** How many suggestions one typeahead query asks for. */
  public int getQueryLimit() {
    return suggestionsFetchCount;
  }

  /** Whether users without a photo get their small graph picture url. */
  public boolean isGraphPictureEnabled() {
    return sendSmallImageUrls;
  }

  /** The experiment has no preconnect parameter: no result fetch is made ahead of a query. */
  public boolean isPreconnectEnabled() {
    return false;
  }

  /** The experiment has no parameter for the suggestions cache: it stays off. */
  public boolean isSuggestionsCacheEnabled() {
    return false;
  }

  /** The experiment has no parameter for the typeahead memory cache: it stays off. */
  public boolean isTypeaheadMemoryCacheEnabled() {
    return false;
  }

  /** With the memory cache off there is nothing to clear when the app goes to background. */
  public boolean shouldClearTypeaheadCacheOnBackground() {
    return false;
  }
}
