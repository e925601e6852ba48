/*
 * Describes a participant's actor by its object type, name, id and streaming profile picture
 * model, each a nullable public field assigned directly.
 */
package com.facebook.orca.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ParticipantInfoModel$ActorModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String name;
  @Nullable
  public String id;
  @Nullable
  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel streamingProfilePicture;
}
