package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLFriendsConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLFriendsConnection$Builder extends GeneratedGraphQLFriendsConnection$Builder {
  public GraphQLFriendsConnection$Builder() {
  }
}
