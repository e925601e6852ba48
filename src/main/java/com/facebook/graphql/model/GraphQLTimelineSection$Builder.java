package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLTimelineSection}; the fields and setters are the generated builder's.
 */
public class GraphQLTimelineSection$Builder extends GeneratedGraphQLTimelineSection$Builder {
  public GraphQLTimelineSection$Builder() {
  }
}
