/*
 * Mutable holder for the admin info and GraphQL object type that the query model's builder
 * constructor copies into its final fields; both start null.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$Builder {
  @Nullable
  public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel adminInfo;
  @Nullable
  public GraphQLObjectType graphqlObjectType;
}
