package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLTaggableActivitySuggestionsConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLTaggableActivitySuggestionsConnection$Builder extends GeneratedGraphQLTaggableActivitySuggestionsConnection$Builder {
  public GraphQLTaggableActivitySuggestionsConnection$Builder() {
  }
}
