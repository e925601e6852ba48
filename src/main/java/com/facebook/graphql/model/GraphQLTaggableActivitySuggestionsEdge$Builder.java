package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLTaggableActivitySuggestionsEdge}; the fields and setters are the generated builder's.
 */
public class GraphQLTaggableActivitySuggestionsEdge$Builder extends GeneratedGraphQLTaggableActivitySuggestionsEdge$Builder {
  public GraphQLTaggableActivitySuggestionsEdge$Builder() {
  }
}
