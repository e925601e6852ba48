package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;
import com.google.common.base.Preconditions;

/**
 * This is the builder class for instances of the GraphQLActivityTemplateToken graphql object
 */
public class GeneratedGraphQLActivityTemplateToken$Builder {
  public int tokenPosition;
  public GraphQLActivityTemplateTokenType tokenType;

  public GeneratedGraphQLActivityTemplateToken$Builder() {

    // Ensure that this builder can only be used to build instances of GraphQLActivityTemplateToken
    // classes.
    Preconditions.checkState(this instanceof GraphQLActivityTemplateToken$Builder);

    // Matches the base class defaults: the position stays 0 and the type starts as the unset
    // value.
    this.tokenType = GraphQLActivityTemplateTokenType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  }

  public GraphQLActivityTemplateToken$Builder setTokenPosition(int tokenPosition) {
    this.tokenPosition = tokenPosition;
     return (GraphQLActivityTemplateToken$Builder) this;
  }
  public GraphQLActivityTemplateToken$Builder setTokenType(GraphQLActivityTemplateTokenType tokenType) {
    this.tokenType = tokenType;
     return (GraphQLActivityTemplateToken$Builder) this;
  }

  /**
   * Each call makes a new token from the current values, so the builder can be used again.
   */
  public GraphQLActivityTemplateToken build() {
    return new GraphQLActivityTemplateToken((GraphQLActivityTemplateToken$Builder) this);
  }
}
