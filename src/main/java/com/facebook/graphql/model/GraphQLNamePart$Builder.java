package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLNamePart}; the fields and setters are the generated builder's.
 */
public class GraphQLNamePart$Builder extends GeneratedGraphQLNamePart$Builder {
  public GraphQLNamePart$Builder() {
  }
}
