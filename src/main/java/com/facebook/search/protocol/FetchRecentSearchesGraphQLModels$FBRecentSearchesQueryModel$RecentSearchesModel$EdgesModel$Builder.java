/*
 * Collects the node for an edge model through a chained setter, then hands itself to the model's
 * constructor in build.
 */
package com.facebook.search.protocol;


import javax.annotation.Nullable;

/**
 * Mutable holder of the fields the model copies in its builder constructor; unset fields
 * keep their defaults.
 */
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$Builder {
  @Nullable
  public FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel node;

  /**
   * Stores the reference as given, null included, and returns this builder so calls can chain.
   */
  public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$Builder setNode(@Nullable FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel node) {
    this.node = node;
    return this;
  }

  /**
   * Each call constructs a new model from the builder's current state; a node that was never set
   * stays null.
   */
  public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel build() {
    return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel(this, (byte) 0);
  }
}
