/*
 * Collects the eight values of a live conversation module config and hands them to the model's
 * constructor, which copies each int into the new model. Every setter takes no argument, stores
 * one fixed number and returns the builder, so calls can be chained. A field whose setter is never
 * called stays at zero. Because the model copies primitive ints, setter calls made after build()
 * do not change a model that was already built.
 */
package com.facebook.search.protocol;

/**
 * Builder for {@link FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel}.
 * Each setter applies a fixed value.
 */
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder {
  // COPY OF FIELDS FROM LiveConversationModuleConfigModel
  public int initialInterval;
  public int renderInterval;
  public int fetchInterval;
  public int numResults;
  public int fullpageInitialInterval;
  public int fullpageFetchInterval;
  public int fullpageNumResults;
  public int maxExcludeIdQueueLength;

  /**
   * Stores 900000 in initialInterval. Like the other seven setters, it cannot take a value from
   * the caller, so a different number has to be assigned directly to the public field.
   */
  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder setInitialInterval() {
    this.initialInterval = 900000;
    return this;
  }

  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder setRenderInterval() {
    this.renderInterval = 3000;
    return this;
  }

  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder setFetchInterval() {
    this.fetchInterval = 24000;
    return this;
  }

  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder setNumResults() {
    this.numResults = 21;
    return this;
  }

  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder setFullpageInitialInterval() {
    this.fullpageInitialInterval = 23000;
    return this;
  }

  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder setFullpageFetchInterval() {
    this.fullpageFetchInterval = 15000;
    return this;
  }

  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder setFullpageNumResults() {
    this.fullpageNumResults = 20;
    return this;
  }

  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder setMaxExcludeIdQueueLength() {
    this.maxExcludeIdQueueLength = 3;
    return this;
  }

  /**
   * Passes this builder to the model's package-visible constructor, which copies all eight fields.
   * The byte argument only selects that overload.
   */
  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel build() {
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel(this, (byte) 0);
  }
}
