package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;
import java.util.Map;

/**
 * Mutable builder of GraphQLMutualFriendsConnection; build() makes the model from the values set.
 */
public class GraphQLMutualFriendsConnection$Builder {
  public int count;
  public ImmutableList<GraphQLUser> nodes;
  public GraphQLPageInfo pageInfo;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLMutualFriendsConnection$Builder from(GraphQLMutualFriendsConnection model) {
    GraphQLMutualFriendsConnection$Builder builder = new GraphQLMutualFriendsConnection$Builder();
    builder.count = model.getCount();
    builder.nodes = model.getNodes();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLMutualFriendsConnection$Builder setCount(int count) {
    this.count = count;
    return this;
  }

  public GraphQLMutualFriendsConnection$Builder setNodes(ImmutableList<GraphQLUser> nodes) {
    this.nodes = nodes;
    return this;
  }

  public GraphQLMutualFriendsConnection$Builder setPageInfo(GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return this;
  }

  public GraphQLMutualFriendsConnection build() {
    return new GraphQLMutualFriendsConnection(this);
  }
}
