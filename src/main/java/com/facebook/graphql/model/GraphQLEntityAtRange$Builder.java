package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLEntityAtRange}; the fields and setters are the generated builder's.
 */
public class GraphQLEntityAtRange$Builder extends GeneratedGraphQLEntityAtRange$Builder {
  public GraphQLEntityAtRange$Builder() {
  }

  public GraphQLEntityAtRange build() {
    return new GraphQLEntityAtRange(this);
  }
}
