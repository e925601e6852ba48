/*
 * Geo rectangle model whose equality and hash both use exactly the four edges north, south, west
 * and east, so equal boxes hash alike.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Objects;

/**
 * Class representing a geo-located rectangle.
 */
@JsonDeserialize(using = GraphQLGeoRectangleDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLGeoRectangle extends GeneratedGraphQLGeoRectangle {
  protected GraphQLGeoRectangle(Parcel source) {
    super(source);
  }

  public GraphQLGeoRectangle() {
  }

  @Override
  public int hashCode() {
    // Must stay in step with equals: any edge compared there has to be hashed here too.
    return Objects.hashCode(north, south, west, east);
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof GraphQLGeoRectangle)) {
      return false;
    }
    GraphQLGeoRectangle box = (GraphQLGeoRectangle) o;
    // Objects.equal treats two null edges as equal.
    return Objects.equal(box.east, east) && Objects.equal(box.west, west) &&
        Objects.equal(box.north, north) && Objects.equal(box.south, south);
  }
}
