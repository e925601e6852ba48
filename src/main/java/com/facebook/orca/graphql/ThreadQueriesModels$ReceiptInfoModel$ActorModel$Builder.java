/*
 * Holds a receipt actor's object type and id, both nullable public fields.
 */
package com.facebook.orca.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ReceiptInfoModel$ActorModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String id;
}
