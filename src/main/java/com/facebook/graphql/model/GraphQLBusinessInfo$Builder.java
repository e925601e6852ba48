package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLBusinessInfoType;
import com.facebook.graphql.enums.GraphQLObjectType;
import java.util.Map;

/**
 * Mutable builder of GraphQLBusinessInfo; build() makes the model from the values set.
 */
public class GraphQLBusinessInfo$Builder {
  public String label;
  public GraphQLBusinessInfoType type;
  public GraphQLTextWithEntities value;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLBusinessInfo$Builder from(GraphQLBusinessInfo model) {
    GraphQLBusinessInfo$Builder builder = new GraphQLBusinessInfo$Builder();
    builder.label = model.getLabel();
    builder.type = model.getType();
    builder.value = model.getValue();
    return builder;
  }

  public GraphQLBusinessInfo$Builder setLabel(String label) {
    this.label = label;
    return this;
  }

  public GraphQLBusinessInfo$Builder setType(GraphQLBusinessInfoType type) {
    this.type = type;
    return this;
  }

  public GraphQLBusinessInfo$Builder setValue(GraphQLTextWithEntities value) {
    this.value = value;
    return this;
  }

  public GraphQLBusinessInfo build() {
    return new GraphQLBusinessInfo(this);
  }
}
