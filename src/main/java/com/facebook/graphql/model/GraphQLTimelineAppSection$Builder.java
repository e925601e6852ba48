package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLTimelineAppSection}; the fields and setters are the generated builder's.
 */
public class GraphQLTimelineAppSection$Builder extends GeneratedGraphQLTimelineAppSection$Builder {
  public GraphQLTimelineAppSection$Builder() {
  }
}
