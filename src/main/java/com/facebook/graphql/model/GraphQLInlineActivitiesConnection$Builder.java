package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLInlineActivitiesConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLInlineActivitiesConnection$Builder extends GeneratedGraphQLInlineActivitiesConnection$Builder {
  public GraphQLInlineActivitiesConnection$Builder() {
  }
}
