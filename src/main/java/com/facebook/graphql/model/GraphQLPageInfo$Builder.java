package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPageInfo}; the fields and setters are the generated builder's.
 */
public class GraphQLPageInfo$Builder extends GeneratedGraphQLPageInfo$Builder {
  public GraphQLPageInfo$Builder() {
  }
}
