package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPrivacyScope}; the fields and setters are the generated builder's.
 */
public class GraphQLPrivacyScope$Builder extends GeneratedGraphQLPrivacyScope$Builder {
  public GraphQLPrivacyScope$Builder() {
  }
}
