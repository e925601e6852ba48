package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLVideoChainingFeedUnit}; the fields and setters are the generated builder's.
 */
public class GraphQLVideoChainingFeedUnit$Builder extends GeneratedGraphQLVideoChainingFeedUnit$Builder {
  public GraphQLVideoChainingFeedUnit$Builder() {
  }
}
