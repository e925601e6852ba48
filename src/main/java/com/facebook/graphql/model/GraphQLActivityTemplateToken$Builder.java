package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;
import com.facebook.graphql.enums.GraphQLObjectType;
import java.util.Map;

/**
 * Mutable builder of GraphQLActivityTemplateToken; build() makes the model from the values set.
 */
public class GraphQLActivityTemplateToken$Builder {
  public int tokenPosition;
  public GraphQLActivityTemplateTokenType tokenType;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLActivityTemplateToken$Builder from(GraphQLActivityTemplateToken model) {
    GraphQLActivityTemplateToken$Builder builder = new GraphQLActivityTemplateToken$Builder();
    builder.tokenPosition = model.getTokenPosition();
    builder.tokenType = model.getTokenType();
    return builder;
  }

  public GraphQLActivityTemplateToken$Builder setTokenPosition(int tokenPosition) {
    this.tokenPosition = tokenPosition;
    return this;
  }

  public GraphQLActivityTemplateToken$Builder setTokenType(GraphQLActivityTemplateTokenType tokenType) {
    this.tokenType = tokenType;
    return this;
  }

  public GraphQLActivityTemplateToken build() {
    return new GraphQLActivityTemplateToken(this);
  }
}
