/*
 * Builds a GraphQLCollectionsRatingFeedUnitItem and rejects it when it is incomplete.
 */
package com.facebook.graphql.model;

public class GraphQLCollectionsRatingFeedUnitItem$Builder extends GeneratedGraphQLCollectionsRatingFeedUnitItem$Builder {

  @Override
  public GraphQLCollectionsRatingFeedUnitItem build() {
    GraphQLCollectionsRatingFeedUnitItem item = new GraphQLCollectionsRatingFeedUnitItem(this);
    // Callers must check for null: a failed isValid check returns null instead of throwing.
    if (!item.isValid()) {
      return null;
    }
    return item;
  }

}
