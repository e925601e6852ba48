package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLApplication}; the fields and setters are the generated builder's.
 */
public class GraphQLApplication$Builder extends GeneratedGraphQLApplication$Builder {
  public GraphQLApplication$Builder() {
  }
}
