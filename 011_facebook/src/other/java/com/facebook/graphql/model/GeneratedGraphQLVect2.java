/*
 * Base model for a 2D vector of two doubles, created empty, from a Parcel or from a builder, and
 * parcelled as x then y.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A 2D vector.
 */
public abstract class GeneratedGraphQLVect2 implements Parcelable {

  public static final Parcelable.Creator<GraphQLVect2> CREATOR =
      new Parcelable.Creator<GraphQLVect2>() {
        @Override
        public GraphQLVect2 createFromParcel(Parcel source) {
          return new GraphQLVect2(source);
        }

        @Override
        public GraphQLVect2[] newArray(int size) {
          return new GraphQLVect2[size];
        }
  };
  @JsonProperty("x")
  public final double x;
  @JsonProperty("y")
  public final double y;


  public GeneratedGraphQLVect2() {
    this.x = 0.0;
    this.y = 0.0;
  }

  protected GeneratedGraphQLVect2(final Parcel parcel) {
    // Reads x before y to match writeToParcel: a vector (1.5, -2.0) is written as 1.5 then -2.0,
    // and reading in the other order would yield (-2.0, 1.5).
    x = parcel.readDouble();
    y = parcel.readDouble();
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeDouble(x);
    parcel.writeDouble(y);
  }

  protected GeneratedGraphQLVect2(final GeneratedGraphQLVect2$Builder builder) {
    // Copies the builder's values; a coordinate the builder never set is 0.0, the default for a
    // double.
    x = builder.x;
    y = builder.y;
  }


}
