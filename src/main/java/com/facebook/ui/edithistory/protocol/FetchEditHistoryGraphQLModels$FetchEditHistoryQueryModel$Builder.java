package com.facebook.ui.edithistory.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchEditHistoryQueryModel} constructor. Every field starts at its default.
 */
public final class FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel editHistory;
}
