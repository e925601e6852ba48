/*
 * Gives a geographic rectangle value equality and hashing on top of a generated base class. Both
 * methods use the same four edge values: north, south, west and east. JSON conversion goes through
 * the serializer and deserializer named in the annotations.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Objects;

@JsonSerialize(using = GraphQLGeoRectangleSerializer.class)
@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLGeoRectangleDeserializer.class)
@AutoGenJsonSerializer
public class GraphQLGeoRectangle extends GeneratedGraphQLGeoRectangle {

  protected GraphQLGeoRectangle(Parcel src) {
    super(src);
  }

  public GraphQLGeoRectangle() {
  }

  @Override
  public int hashCode() {
    // The hash uses the same four getters that equals compares, so equal rectangles always hash
    // alike; a field added to one method must be added to the other.
    return Objects.hashCode(
        getNorth(),
        getSouth(),
        getWest(),
        getEast());
  }

  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }

    if (!(other instanceof GraphQLGeoRectangle)) {
      return false;
    }

    GraphQLGeoRectangle otherRectangle = (GraphQLGeoRectangle) other;

    // Objects.equal counts two nulls as equal, so two rectangles that lack the same edges still
    // compare equal; any subclass instance with matching edges also compares equal.
    return Objects.equal(otherRectangle.getEast(), this.getEast()) &&
        Objects.equal(otherRectangle.getWest(), this.getWest()) &&
        Objects.equal(otherRectangle.getNorth(), this.getNorth()) &&
        Objects.equal(otherRectangle.getSouth(), this.getSouth());
  }
}
