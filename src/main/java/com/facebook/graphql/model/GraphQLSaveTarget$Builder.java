package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLSaveTarget}; the fields and setters are the generated builder's.
 */
public class GraphQLSaveTarget$Builder extends GeneratedGraphQLSaveTarget$Builder {
  public GraphQLSaveTarget$Builder() {
  }
}
