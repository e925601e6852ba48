/*
 * Connection model with a single count key, whose JSON reading and writing go through the
 * deserializer and serializer named in its annotations. Each constructor only forwards to the
 * generated base class, which holds the field.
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
@JsonDeserialize(using = GraphQLStoryReactionUnitsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLStoryReactionUnitsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLStoryReactionUnitsConnection extends GeneratedGraphQLStoryReactionUnitsConnection {
  public GraphQLStoryReactionUnitsConnection() {
    super();
  }

  /**
   * Rebuilds the object from a Parcel entirely in the base class.
   */
  protected GraphQLStoryReactionUnitsConnection(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes its values from a builder filled through the inherited setters.
   */
  public GraphQLStoryReactionUnitsConnection(GraphQLStoryReactionUnitsConnection$Builder builder) {
    super(builder);
  }
}
