package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLLikersOfContentConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLLikersOfContentConnection$Builder extends GeneratedGraphQLLikersOfContentConnection$Builder {
  public GraphQLLikersOfContentConnection$Builder() {
  }

  public GraphQLLikersOfContentConnection build() {
    return new GraphQLLikersOfContentConnection(this);
  }
}
