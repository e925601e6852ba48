package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import java.util.Map;

/**
 * Mutable builder of GraphQLAttachmentProperty; build() makes the model from the values set.
 */
public class GraphQLAttachmentProperty$Builder {
  public String key;
  public String title;
  public String type;
  public GraphQLTextWithEntities value;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLAttachmentProperty$Builder from(GraphQLAttachmentProperty model) {
    GraphQLAttachmentProperty$Builder builder = new GraphQLAttachmentProperty$Builder();
    builder.key = model.getKey();
    builder.title = model.getTitle();
    builder.type = model.getType();
    builder.value = model.getValue();
    return builder;
  }

  public GraphQLAttachmentProperty$Builder setKey(String key) {
    this.key = key;
    return this;
  }

  public GraphQLAttachmentProperty$Builder setTitle(String title) {
    this.title = title;
    return this;
  }

  public GraphQLAttachmentProperty$Builder setType(String type) {
    this.type = type;
    return this;
  }

  public GraphQLAttachmentProperty$Builder setValue(GraphQLTextWithEntities value) {
    this.value = value;
    return this;
  }

  public GraphQLAttachmentProperty build() {
    return new GraphQLAttachmentProperty(this);
  }
}
