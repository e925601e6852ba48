/*
 * A model whose three constructors pass to GeneratedGraphQLOwnedEventsConnection; its annotations
 * bind its own JSON reader and writer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson reads this type through GraphQLOwnedEventsConnectionDeserializer and writes it through
 * GraphQLOwnedEventsConnectionSerializer.
 */
@JsonDeserialize(using = GraphQLOwnedEventsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLOwnedEventsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLOwnedEventsConnection extends GeneratedGraphQLOwnedEventsConnection {
  public GraphQLOwnedEventsConnection() {
    super();
  }

  /**
   * Protected, so only this package and subclasses build from a Parcel.
   */
  protected GraphQLOwnedEventsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLOwnedEventsConnection(GraphQLOwnedEventsConnection$Builder builder) {
    super(builder);
  }
}
