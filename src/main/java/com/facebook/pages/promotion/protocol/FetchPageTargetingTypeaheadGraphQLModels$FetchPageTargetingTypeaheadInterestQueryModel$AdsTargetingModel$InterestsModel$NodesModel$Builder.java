/*
 * Mutable builder for the typeahead interest node. The chained setters store id and name in public
 * fields and return this, and build passes the builder to the node's package-private constructor,
 * which copies both values.
 */
package com.facebook.pages.promotion.protocol;

import javax.annotation.Nullable;

/**
 * Builds an interest to target from its id and name (null until set).
 */
public final class FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel$Builder {
  @Nullable public String id;
  @Nullable public String name;

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel$Builder setName(@Nullable String name) {
    this.name = name;
    return this;
  }

  /**
   * Each call makes a new node from the current values. One builder can therefore produce several
   * nodes, and later setter calls do not change nodes already built.
   */
  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel build() {
    return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel(this);
  }
}
