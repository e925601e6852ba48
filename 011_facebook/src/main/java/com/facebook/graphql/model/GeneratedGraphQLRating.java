/*
 * Immutable model of a rating made of an integer scale and a double value. It is written to a
 * parcel as an int, then a double, and read back in the same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLRating implements Parcelable {
  @JsonProperty("scale")
  public final int scale;

  @JsonProperty("value")
  public final double value;

  public GeneratedGraphQLRating() {
    scale = 0;
    value = 0.0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(scale);
    parcel.writeDouble(value);
  }

  protected GeneratedGraphQLRating(Parcel parcel) {
    // Reads must mirror writeToParcel; swapping the int and double reads would misalign the parcel
    // and corrupt both values.
    scale = parcel.readInt();
    value = parcel.readDouble();
  }

  public static final Parcelable.Creator<GraphQLRating> CREATOR = new Parcelable.Creator<GraphQLRating>() {

    @Override
    public GraphQLRating createFromParcel(Parcel source) {
      return GraphQLRating.CREATOR.createFromParcel(source);
    }

    @Override
    public GraphQLRating[] newArray(int size) {
      return new GraphQLRating[size];
    }
  };
}
