/*
 * Concrete videos-connection model: its state and accessors come from
 * GeneratedGraphQLVideosConnection. This class attaches the JSON serializer and deserializer and
 * offers three constructors: empty, from a Parcel, and from a builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson reads these two annotations to route reading and writing through the paired classes, and
 * loading those classes registers shared instances of them.
 */
@JsonDeserialize(using = GraphQLVideosConnectionDeserializer.class)
@JsonSerialize(using = GraphQLVideosConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLVideosConnection extends GeneratedGraphQLVideosConnection {
  public GraphQLVideosConnection() {
    super();
  }

  protected GraphQLVideosConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLVideosConnection(GraphQLVideosConnection$Builder builder) {
    super(builder);
  }
}
