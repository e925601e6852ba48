package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLResharesOfContentConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLResharesOfContentConnection$Builder extends GeneratedGraphQLResharesOfContentConnection$Builder {
  public GraphQLResharesOfContentConnection$Builder() {
  }
}
