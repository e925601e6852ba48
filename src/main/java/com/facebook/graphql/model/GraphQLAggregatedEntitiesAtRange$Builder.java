package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLAggregatedEntitiesAtRange}; the fields and setters are the generated builder's.
 */
public class GraphQLAggregatedEntitiesAtRange$Builder extends GeneratedGraphQLAggregatedEntitiesAtRange$Builder {
  public GraphQLAggregatedEntitiesAtRange$Builder() {
  }
}
