/*
 * Model of one tag suggestions edge, bound by the annotations below to its JSON deserializer and
 * serializer; data and parceling come from the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLFaceBoxTagSuggestionsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLFaceBoxTagSuggestionsEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLFaceBoxTagSuggestionsEdge extends GeneratedGraphQLFaceBoxTagSuggestionsEdge {
  public GraphQLFaceBoxTagSuggestionsEdge() {
    super();
  }

  /**
   * Protected, so only subclasses and this package can restore one from a Parcel.
   */
  protected GraphQLFaceBoxTagSuggestionsEdge(Parcel parcel) {
    super(parcel);
  }

  public GraphQLFaceBoxTagSuggestionsEdge(GraphQLFaceBoxTagSuggestionsEdge$Builder builder) {
    super(builder);
  }
}
