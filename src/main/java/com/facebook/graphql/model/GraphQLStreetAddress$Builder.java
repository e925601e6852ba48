package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLStreetAddress}; the fields and setters are the generated builder's.
 */
public class GraphQLStreetAddress$Builder extends GeneratedGraphQLStreetAddress$Builder {
  public GraphQLStreetAddress$Builder() {
  }
}
