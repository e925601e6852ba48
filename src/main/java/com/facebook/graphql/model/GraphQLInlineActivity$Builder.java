package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLInlineActivity}; the fields and setters are the generated builder's,
 * with the activity's id.
 */
public class GraphQLInlineActivity$Builder extends GeneratedGraphQLInlineActivity$Builder {
  public String id;
  // Fields the model's constructor copies.
  public String urlString;

  public GraphQLInlineActivity$Builder() {
  }

  public GraphQLInlineActivity$Builder setId(String id) {
    this.id = id;
    return this;
  }
}
