/*
 * Face box model whose JSON is read and written by the deserializer and serializer named below;
 * data and parceling come from the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLFaceBoxDeserializer.class)
@JsonSerialize(using = GraphQLFaceBoxSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLFaceBox extends GeneratedGraphQLFaceBox {
  public GraphQLFaceBox() {
    super();
  }

  /**
   * Protected, so only subclasses and this package can rebuild one from a Parcel.
   */
  protected GraphQLFaceBox(Parcel parcel) {
    super(parcel);
  }

  public GraphQLFaceBox(GraphQLFaceBox$Builder builder) {
    super(builder);
  }
}
