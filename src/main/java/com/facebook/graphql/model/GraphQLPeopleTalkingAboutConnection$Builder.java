package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPeopleTalkingAboutConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLPeopleTalkingAboutConnection$Builder extends GeneratedGraphQLPeopleTalkingAboutConnection$Builder {
  public GraphQLPeopleTalkingAboutConnection$Builder() {
  }
}
