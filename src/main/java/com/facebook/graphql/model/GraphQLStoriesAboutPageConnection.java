/*
 * Model type with no state of its own; its constructors pass through to
 * GeneratedGraphQLStoriesAboutPageConnection, and its annotations point Jackson at the connection
 * serializer and deserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson uses these annotations to select the custom classes for this type.
 */
@JsonDeserialize(using = GraphQLStoriesAboutPageConnectionDeserializer.class)
@JsonSerialize(using = GraphQLStoriesAboutPageConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLStoriesAboutPageConnection extends GeneratedGraphQLStoriesAboutPageConnection {
  public GraphQLStoriesAboutPageConnection() {
    super();
  }

  /**
   * Protected, so the Parcel constructor is visible only within this package and to subclasses.
   */
  protected GraphQLStoriesAboutPageConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLStoriesAboutPageConnection(GraphQLStoriesAboutPageConnection$Builder builder) {
    super(builder);
  }
}
