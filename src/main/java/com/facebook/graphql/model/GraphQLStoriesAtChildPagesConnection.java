/*
 * Model type that adds nothing: each constructor passes straight to
 * GeneratedGraphQLStoriesAtChildPagesConnection, and the annotations connect Jackson to the
 * matching serializer and deserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson reads these annotations to route reading and writing of this type through the named
 * custom classes.
 */
@JsonDeserialize(using = GraphQLStoriesAtChildPagesConnectionDeserializer.class)
@JsonSerialize(using = GraphQLStoriesAtChildPagesConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLStoriesAtChildPagesConnection extends GeneratedGraphQLStoriesAtChildPagesConnection {
  public GraphQLStoriesAtChildPagesConnection() {
    super();
  }

  /**
   * Protected, so only this package and subclasses can reach the Parcel constructor.
   */
  protected GraphQLStoriesAtChildPagesConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLStoriesAtChildPagesConnection(GraphQLStoriesAtChildPagesConnection$Builder builder) {
    super(builder);
  }
}
