package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLStorySaveInfoItem}; the fields and setters are the generated builder's.
 */
public class GraphQLStorySaveInfoItem$Builder extends GeneratedGraphQLStorySaveInfoItem$Builder {
  public GraphQLStorySaveInfoItem$Builder() {
  }
}
