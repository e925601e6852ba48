/*
 * Story set item model whose JSON reading and writing go through the deserializer and serializer
 * named in its annotations. Each constructor only forwards to the generated base class, which
 * holds the fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * These annotations pick the classes Jackson uses for this type, in place of field reflection.
 */
@JsonDeserialize(using = GraphQLStorySetItemDeserializer.class)
@JsonSerialize(using = GraphQLStorySetItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLStorySetItem extends GeneratedGraphQLStorySetItem {
  public GraphQLStorySetItem() {
    super();
  }

  /**
   * Rebuilds the object from a Parcel entirely in the base class.
   */
  protected GraphQLStorySetItem(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes its values from a builder filled through the inherited setters.
   */
  public GraphQLStorySetItem(GraphQLStorySetItem$Builder builder) {
    super(builder);
  }
}
