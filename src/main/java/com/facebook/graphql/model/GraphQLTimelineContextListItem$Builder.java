package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLTimelineContextListItem}; the fields and setters are the generated builder's.
 */
public class GraphQLTimelineContextListItem$Builder extends GeneratedGraphQLTimelineContextListItem$Builder {
  public GraphQLTimelineContextListItem$Builder() {
  }
}
