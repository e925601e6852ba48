/*
 * Mutable builder for GraphQLFriendsConnection. Callers set the public fields or chain setCount.
 * build then passes the builder to the connection's constructor and calls postProcess when the
 * result is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLFriendsConnection$Builder {
  public int count;
  public int friendsWhoUsedContactImporterCount;
  @Nullable public ImmutableList<GraphQLUser> closeFriends;
  @Nullable public ImmutableList<GraphQLFriendsEdge> edges;
  @Nullable public ImmutableList<GraphQLUser> nodes;
  @Nullable public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLFriendsConnection$Builder() {
    // Throws IllegalStateException unless the instance is a GraphQLFriendsConnection$Builder,
    // which guarantees the casts in setCount and build succeed.
    Preconditions.checkState(this instanceof GraphQLFriendsConnection$Builder);
  }

  public GraphQLFriendsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLFriendsConnection$Builder) this;
  }

  public GraphQLFriendsConnection build() {
    GraphQLFriendsConnection result = new GraphQLFriendsConnection((GraphQLFriendsConnection$Builder) this);
    if (result instanceof Postprocessable) {
      ((Postprocessable) result).postProcess();
    }
    return result;
  }
}
