package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLStorySetStoriesConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLStorySetStoriesConnection$Builder extends GeneratedGraphQLStorySetStoriesConnection$Builder {
  public GraphQLStorySetStoriesConnection$Builder() {
  }
}
