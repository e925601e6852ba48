package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPrivacyOptionsContentConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLPrivacyOptionsContentConnection$Builder extends GeneratedGraphQLPrivacyOptionsContentConnection$Builder {
  public GraphQLPrivacyOptionsContentConnection$Builder() {
  }
}
