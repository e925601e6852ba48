package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLArticleChainingFeedUnit}; the fields and setters are the generated
 * builder's.
 */
public class GraphQLArticleChainingFeedUnit$Builder extends GeneratedGraphQLArticleChainingFeedUnit$Builder {
  public GraphQLArticleChainingFeedUnit$Builder() {
  }
}
