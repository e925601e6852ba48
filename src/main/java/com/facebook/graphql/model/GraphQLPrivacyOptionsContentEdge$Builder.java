package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPrivacyOptionsContentEdge}; the fields and setters are the generated builder's.
 */
public class GraphQLPrivacyOptionsContentEdge$Builder extends GeneratedGraphQLPrivacyOptionsContentEdge$Builder {
  public GraphQLPrivacyOptionsContentEdge$Builder() {
  }
}
