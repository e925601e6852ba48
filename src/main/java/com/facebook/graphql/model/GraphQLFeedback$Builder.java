package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLFeedback}; the fields and setters are the generated builder's.
 */
public class GraphQLFeedback$Builder extends GeneratedGraphQLFeedback$Builder {
  long fetchTimeMs = -1;

  public GraphQLFeedback$Builder() {
  }

  /** When the app got the feedback, in ms. */
  public GraphQLFeedback$Builder setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
    return this;
  }

  /** A feedback known only by its id. */
  public static GraphQLFeedback buildFromId(String id) {
    return new GraphQLFeedback$Builder().setId(id).build();
  }
}
