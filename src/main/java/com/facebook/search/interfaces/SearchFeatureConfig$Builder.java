/*
 * Gathers search feature flags through chained setters, each of which stores one value and returns
 * the same builder. build hands the builder itself to SearchFeatureConfig's package-private
 * constructor, which copies every field. The fields are package-private so that constructor can
 * read them directly. No setter checks its value, so any int, including zero or a negative one,
 * reaches the config as the fetch count.
 */
package com.facebook.search.interfaces;

/**
 * Builds a SearchFeatureConfig. Fields not set keep the defaults that SearchQuickExperiment
 * names: flags off, except showKeyboardAtAnimationStart and serverTokensOnly on, and ten
 * suggestions fetched.
 */
public class SearchFeatureConfig$Builder {
  /**
   * SearchFeatureConfig reads each of these fields by name in its constructor, so a field renamed
   * or added here must be matched there.
   */
  boolean ignoreTitleSupportedAnnotation = false;
  boolean needleSearchEnabled = false;
  boolean singleStateLiteEnabled = false;
  boolean showKeyboardAtAnimationStart = true;
  boolean photoPivotsEnabled = false;
  boolean advancedPeopleSearchEnabled = false;
  boolean inMemoryIndex = false;
  boolean typeaheadRequestWithCachedIds = false;
  boolean serverTokensOnly = true;
  boolean useGraphQLTypeahead = false;
  boolean useBatchedTypeahead = false;
  /**
   * Comes back out of the built config as getQueryLimit.
   */
  int suggestionsFetchCount = 10;
  boolean sendSmallImageUrls = false;

  public SearchFeatureConfig$Builder setIgnoreTitleSupportedAnnotation(boolean value) {
    this.ignoreTitleSupportedAnnotation = value;
    return this;
  }

  public SearchFeatureConfig$Builder setNeedleSearchEnabled(boolean value) {
    this.needleSearchEnabled = value;
    return this;
  }

  public SearchFeatureConfig$Builder setSingleStateLiteEnabled(boolean value) {
    this.singleStateLiteEnabled = value;
    return this;
  }

  public SearchFeatureConfig$Builder setShowKeyboardAtAnimationStart(boolean value) {
    this.showKeyboardAtAnimationStart = value;
    return this;
  }

  public SearchFeatureConfig$Builder setPhotoPivotsEnabled(boolean value) {
    this.photoPivotsEnabled = value;
    return this;
  }

  public SearchFeatureConfig$Builder setAdvancedPeopleSearchEnabled(boolean value) {
    this.advancedPeopleSearchEnabled = value;
    return this;
  }

  public SearchFeatureConfig$Builder setInMemoryIndex(boolean value) {
    this.inMemoryIndex = value;
    return this;
  }

  public SearchFeatureConfig$Builder setTypeaheadRequestWithCachedIds(boolean value) {
    this.typeaheadRequestWithCachedIds = value;
    return this;
  }

  public SearchFeatureConfig$Builder setServerTokensOnly(boolean value) {
    this.serverTokensOnly = value;
    return this;
  }

  public SearchFeatureConfig$Builder setUseGraphQLTypeahead(boolean value) {
    this.useGraphQLTypeahead = value;
    return this;
  }

  public SearchFeatureConfig$Builder setUseBatchedTypeahead(boolean value) {
    this.useBatchedTypeahead = value;
    return this;
  }

  public SearchFeatureConfig$Builder setSuggestionsFetchCount(int value) {
    this.suggestionsFetchCount = value;
    return this;
  }

  public SearchFeatureConfig$Builder setSendSmallImageUrls(boolean value) {
    this.sendSmallImageUrls = value;
    return this;
  }

  /**
   * Each call copies the builder's current values into a new config. Setter calls made after a
   * build change only the configs built after them.
   */
  public SearchFeatureConfig build() {
    return new SearchFeatureConfig(this);
  }
}
