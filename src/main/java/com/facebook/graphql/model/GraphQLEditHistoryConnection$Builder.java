package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLEditHistoryConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLEditHistoryConnection$Builder extends GeneratedGraphQLEditHistoryConnection$Builder {
  public GraphQLEditHistoryConnection$Builder() {
  }
}
