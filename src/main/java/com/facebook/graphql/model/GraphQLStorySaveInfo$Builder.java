package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLStorySaveInfo}; the fields and setters are the generated builder's.
 */
public class GraphQLStorySaveInfo$Builder extends GeneratedGraphQLStorySaveInfo$Builder {
  public GraphQLStorySaveInfo$Builder() {
  }
}
