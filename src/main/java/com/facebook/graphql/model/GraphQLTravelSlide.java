/*
 * Travel slide model over its generated superclass, read from JSON by
 * GraphQLTravelSlideDeserializer and restorable from a Parcel.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import android.os.Parcel;

@JsonDeserialize(using = GraphQLTravelSlideDeserializer.class)
public class GraphQLTravelSlide extends GeneratedGraphQLTravelSlide {
  public GraphQLTravelSlide() {
    super();
  }

  public GraphQLTravelSlide(Parcel source) {
    super(source);
  }
}
