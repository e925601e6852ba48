/*
 * Public mutable fields for an object type, a snippet string and a participant model named
 * messageSender; each stays null until assigned.
 */
package com.facebook.orca.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String snippet;
  @Nullable
  public ThreadQueriesModels$ParticipantInfoModel messageSender;
}
