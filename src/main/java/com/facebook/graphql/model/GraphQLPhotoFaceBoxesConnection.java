/*
 * Face-box connection model whose JSON goes through its own deserializer and serializer, as its
 * Jackson annotations name them. Its state sits in the generated base, and the constructors start
 * it empty, from a Parcel or from a builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPhotoFaceBoxesConnectionDeserializer.class)
@JsonSerialize(using = GraphQLPhotoFaceBoxesConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPhotoFaceBoxesConnection extends GeneratedGraphQLPhotoFaceBoxesConnection {
  public GraphQLPhotoFaceBoxesConnection() {
    super();
  }

  protected GraphQLPhotoFaceBoxesConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPhotoFaceBoxesConnection(GraphQLPhotoFaceBoxesConnection$Builder builder) {
    super(builder);
  }
}
