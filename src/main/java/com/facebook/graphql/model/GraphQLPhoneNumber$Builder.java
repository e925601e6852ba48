package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPhoneNumber}; the fields and setters are the generated builder's.
 */
public class GraphQLPhoneNumber$Builder extends GeneratedGraphQLPhoneNumber$Builder {
  public GraphQLPhoneNumber$Builder() {
  }
}
