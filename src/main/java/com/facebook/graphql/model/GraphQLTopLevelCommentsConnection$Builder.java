package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLTopLevelCommentsConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLTopLevelCommentsConnection$Builder extends GeneratedGraphQLTopLevelCommentsConnection$Builder {
  public GraphQLTopLevelCommentsConnection$Builder() {
  }
}
