package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLStoryActionLink}; the fields and setters are the generated builder's.
 */
public class GraphQLStoryActionLink$Builder extends GeneratedGraphQLStoryActionLink$Builder {
  public GraphQLStoryActionLink$Builder() {
  }
}
