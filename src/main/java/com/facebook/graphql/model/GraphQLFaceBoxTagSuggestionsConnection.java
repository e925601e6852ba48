/*
 * Model of tag suggestions as a connection with a count and edges, bound by the annotations below
 * to its JSON deserializer and serializer; data and parceling come from the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLFaceBoxTagSuggestionsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLFaceBoxTagSuggestionsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLFaceBoxTagSuggestionsConnection extends GeneratedGraphQLFaceBoxTagSuggestionsConnection {
  public GraphQLFaceBoxTagSuggestionsConnection() {
    super();
  }

  /**
   * Protected, so only subclasses and this package can restore one from a Parcel.
   */
  protected GraphQLFaceBoxTagSuggestionsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLFaceBoxTagSuggestionsConnection(GraphQLFaceBoxTagSuggestionsConnection$Builder builder) {
    super(builder);
  }
}
