package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLFeaturedAboutProfilesConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLFeaturedAboutProfilesConnection$Builder extends GeneratedGraphQLFeaturedAboutProfilesConnection$Builder {
  public GraphQLFeaturedAboutProfilesConnection$Builder() {
  }
}
