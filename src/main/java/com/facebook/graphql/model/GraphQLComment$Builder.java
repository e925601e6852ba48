package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLComment}; the fields and setters are the generated builder's.
 */
public class GraphQLComment$Builder extends GeneratedGraphQLComment$Builder {
  public GraphQLComment$Builder() {
  }
}
