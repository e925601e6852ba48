/*
 * Mutable builder for an actor. Fields are set directly or through chained setters, then build
 * copies them into a new ActorModel. Fields left unset reach the model as null.
 */
package com.facebook.orca.sync.connection.graphql;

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

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$Builder setGraphqlObjectType(@Nullable GraphQLObjectType graphqlObjectType) {
    this.graphqlObjectType = graphqlObjectType;
    return this;
  }

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$Builder setName(@Nullable String name) {
    this.name = name;
    return this;
  }

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$Builder setStreamingProfilePicture(@Nullable ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel streamingProfilePicture) {
    this.streamingProfilePicture = streamingProfilePicture;
    return this;
  }

  /**
   * Each call makes a new model from the current values, so later setter calls don't change models
   * already built. The picture object itself is shared, not copied.
   */
  public ThreadQueriesModels$ParticipantInfoModel$ActorModel build() {
    return new ThreadQueriesModels$ParticipantInfoModel$ActorModel(this);
  }
}
