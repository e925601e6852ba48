package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLMediaSetMediaConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLMediaSetMediaConnection$Builder extends GeneratedGraphQLMediaSetMediaConnection$Builder {
  public GraphQLMediaSetMediaConnection$Builder() {
  }
}
