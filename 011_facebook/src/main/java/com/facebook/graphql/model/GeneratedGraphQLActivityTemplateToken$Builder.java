/*
 * Collects a token position and token type through chained setters. tokenPosition defaults to 0
 * and tokenType to the unset-or-unrecognized value. build hands both to
 * GraphQLActivityTemplateToken$Builder.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;

/**
 * This is the builder class for instances of the GraphQLActivityTemplateToken graphql object
 */
public class GeneratedGraphQLActivityTemplateToken$Builder {
  public int tokenPosition;
  public GraphQLActivityTemplateTokenType tokenType;

  public GeneratedGraphQLActivityTemplateToken$Builder() {

    this.tokenType = GraphQLActivityTemplateTokenType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  }

  public GeneratedGraphQLActivityTemplateToken$Builder setTokenPosition(int tokenPosition) {
    this.tokenPosition = tokenPosition;
     return this;
  }
  public GeneratedGraphQLActivityTemplateToken$Builder setTokenType(GraphQLActivityTemplateTokenType tokenType) {
    this.tokenType = tokenType;
     return this;
  }

  /**
   * Copies both collected values into a new GraphQLActivityTemplateToken$Builder and returns
   * whatever that builder builds.
   */
  public GraphQLActivityTemplateToken build() {
    return new GraphQLActivityTemplateToken$Builder().setTokenPosition(tokenPosition).setTokenType(tokenType).build();
  }
}
