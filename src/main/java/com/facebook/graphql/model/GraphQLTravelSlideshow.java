/*
 * Travel slideshow model over its generated superclass, read from JSON through
 * GraphQLTravelSlideshowDeserializer and restorable from a Parcel.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import android.os.Parcel;

@JsonDeserialize(using = GraphQLTravelSlideshowDeserializer.class)
public class GraphQLTravelSlideshow extends GeneratedGraphQLTravelSlideshow {
  public GraphQLTravelSlideshow() {
    super();
  }

  public GraphQLTravelSlideshow(Parcel source) {
    super(source);
  }
}
