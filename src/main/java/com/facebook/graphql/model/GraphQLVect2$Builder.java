package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLVect2}; the fields and setters are the generated builder's.
 */
public class GraphQLVect2$Builder extends GeneratedGraphQLVect2$Builder {
  public GraphQLVect2$Builder() {
  }
}
