package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLFeedback}; the fields and setters are the generated builder's.
 */
public class GraphQLFeedback$Builder extends GeneratedGraphQLFeedback$Builder {
  public GraphQLFeedback$Builder() {
  }
}
