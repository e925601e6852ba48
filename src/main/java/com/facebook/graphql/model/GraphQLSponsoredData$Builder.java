package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLSponsoredData}; the fields and setters are the generated builder's.
 */
public class GraphQLSponsoredData$Builder extends GeneratedGraphQLSponsoredData$Builder {
  public GraphQLSponsoredData$Builder() {
  }
}
