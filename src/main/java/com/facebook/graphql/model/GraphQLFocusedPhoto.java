/*
 * A photo model whose data and parceling come from the generated superclass. Only reading from
 * JSON is bound to a custom class, GraphQLFocusedPhotoDeserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLFocusedPhotoDeserializer.class)
public class GraphQLFocusedPhoto extends GeneratedGraphQLFocusedPhoto {
  public GraphQLFocusedPhoto() {
    super();
  }

  public GraphQLFocusedPhoto(Parcel in) {
    super(in);
  }

  public GraphQLFocusedPhoto(GeneratedGraphQLFocusedPhoto$Builder builder) {
    super(builder);
  }
}
