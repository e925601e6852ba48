package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLInlineActivity}; the fields and setters are the generated builder's.
 */
public class GraphQLInlineActivity$Builder extends GeneratedGraphQLInlineActivity$Builder {
  public GraphQLInlineActivity$Builder() {
  }

  // Fields the model's constructor copies.
  public String urlString;
}
