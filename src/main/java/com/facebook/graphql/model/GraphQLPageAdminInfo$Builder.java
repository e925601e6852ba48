package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPageAdminInfo}; the fields and setters are the generated builder's.
 */
public class GraphQLPageAdminInfo$Builder extends GeneratedGraphQLPageAdminInfo$Builder {
  public GraphQLPageAdminInfo$Builder() {
  }
}
