package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLFeaturedFriendsConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLFeaturedFriendsConnection$Builder extends GeneratedGraphQLFeaturedFriendsConnection$Builder {
  public GraphQLFeaturedFriendsConnection$Builder() {
  }
}
