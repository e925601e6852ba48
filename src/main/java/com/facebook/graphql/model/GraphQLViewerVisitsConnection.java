/*
 * Concrete viewer-visits model: its fields and accessors are inherited from
 * GeneratedGraphQLViewerVisitsConnection. This class adds the JSON bindings plus three
 * constructors: empty, from a Parcel, and from a builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * These point Jackson at the paired deserializer and serializer, and loading those classes
 * registers shared instances of them.
 */
@JsonDeserialize(using = GraphQLViewerVisitsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLViewerVisitsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLViewerVisitsConnection extends GeneratedGraphQLViewerVisitsConnection {
  public GraphQLViewerVisitsConnection() {
    super();
  }

  protected GraphQLViewerVisitsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLViewerVisitsConnection(GraphQLViewerVisitsConnection$Builder builder) {
    super(builder);
  }
}
