/*
 * Model of an entity with an image, read from JSON by GraphQLEntityWithImageDeserializer; the
 * constructors only pass their argument to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLEntityWithImageDeserializer.class)
public class GraphQLEntityWithImage extends GeneratedGraphQLEntityWithImage {
  public GraphQLEntityWithImage() {
    super();
  }

  public GraphQLEntityWithImage(Parcel in) {
    super(in);
  }

  public GraphQLEntityWithImage(GeneratedGraphQLEntityWithImage$Builder builder) {
    super(builder);
  }
}
