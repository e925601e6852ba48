package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLTimelineAppCollectionsConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLTimelineAppCollectionsConnection$Builder extends GeneratedGraphQLTimelineAppCollectionsConnection$Builder {
  public GraphQLTimelineAppCollectionsConnection$Builder() {
  }
}
