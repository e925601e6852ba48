/*
 * Mutable builder for a thread participant's type, email and actor. Fields can be set directly or
 * through chained setters.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ParticipantInfoModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String email;
  @Nullable
  public ThreadQueriesModels$ParticipantInfoModel$ActorModel actor;

  public ThreadQueriesModels$ParticipantInfoModel$Builder setGraphqlObjectType(@Nullable GraphQLObjectType graphqlObjectType) {
    this.graphqlObjectType = graphqlObjectType;
    return this;
  }

  public ThreadQueriesModels$ParticipantInfoModel$Builder setEmail(@Nullable String email) {
    this.email = email;
    return this;
  }

  public ThreadQueriesModels$ParticipantInfoModel$Builder setActor(@Nullable ThreadQueriesModels$ParticipantInfoModel$ActorModel actor) {
    this.actor = actor;
    return this;
  }

  /**
   * Copies the current values into a new model. The actor object is shared between builder and
   * model, not copied.
   */
  public ThreadQueriesModels$ParticipantInfoModel build() {
    return new ThreadQueriesModels$ParticipantInfoModel(this);
  }
}
