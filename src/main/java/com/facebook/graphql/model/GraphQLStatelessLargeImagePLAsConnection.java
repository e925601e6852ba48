/*
 * Model type that declares nothing of its own: its three constructors call through to
 * GeneratedGraphQLStatelessLargeImagePLAsConnection, and its annotations bind Jackson to the
 * matching serializer and deserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * From these annotations Jackson takes the custom classes it uses to read and write this type.
 */
@JsonDeserialize(using = GraphQLStatelessLargeImagePLAsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLStatelessLargeImagePLAsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLStatelessLargeImagePLAsConnection extends GeneratedGraphQLStatelessLargeImagePLAsConnection {
  public GraphQLStatelessLargeImagePLAsConnection() {
    super();
  }

  /**
   * Protected, so only this package and subclasses can build an instance from a Parcel.
   */
  protected GraphQLStatelessLargeImagePLAsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLStatelessLargeImagePLAsConnection(GraphQLStatelessLargeImagePLAsConnection$Builder builder) {
    super(builder);
  }
}
