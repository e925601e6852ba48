package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLCurrencyQuantity}; the fields and setters are the generated builder's.
 */
public class GraphQLCurrencyQuantity$Builder extends GeneratedGraphQLCurrencyQuantity$Builder {
  public GraphQLCurrencyQuantity$Builder() {
  }
}
