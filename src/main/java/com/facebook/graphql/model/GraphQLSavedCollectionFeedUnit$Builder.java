package com.facebook.graphql.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Builds a {@link GraphQLSavedCollectionFeedUnit}: the generated fields, plus the client state a
 * mutation keeps (the item view models and the fetch time).
 */
public class GraphQLSavedCollectionFeedUnit$Builder
    extends GeneratedGraphQLSavedCollectionFeedUnit$Builder {

  @Nullable ImmutableList<SavedCollectionFeedUnitItemViewModel> itemViewModels;
  long fetchTimeMs = -1;

  public GraphQLSavedCollectionFeedUnit$Builder() {
  }

  /**
   * A builder holding the unit's current values, its item view models and fetch time included.
   */
  public static GraphQLSavedCollectionFeedUnit$Builder from(GraphQLSavedCollectionFeedUnit unit) {
    GraphQLSavedCollectionFeedUnit$Builder builder = GeneratedGraphQLSavedCollectionFeedUnit$Builder.from(unit);
    builder.itemViewModels = unit.getItemViewModels();
    builder.fetchTimeMs = unit.getFetchTimeMs();
    return builder;
  }

  public GraphQLSavedCollectionFeedUnit$Builder setItemViewModels(
      @Nullable ImmutableList<SavedCollectionFeedUnitItemViewModel> itemViewModels) {
    this.itemViewModels = itemViewModels;
    return this;
  }

  public GraphQLSavedCollectionFeedUnit$Builder setFetchTime(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
    return this;
  }
}
